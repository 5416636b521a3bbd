package com.prireto.fc.eventbus;

/**
 * Posted when the network connects or drops.
 */
public class NetWorkStateEvent {
    /**
     * Final: a posted event's state cannot change afterwards.
     */
    private final boolean connect;

    public NetWorkStateEvent(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }
}
