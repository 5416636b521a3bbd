/*
 * When run, posts a disconnected NetWorkStateEvent to the default EventBus; NetWorkStateReceiver
 * runs it after a delay.
 */
package com.prireto.fc.receiver;

import com.prireto.fc.eventbus.NetWorkStateEvent;

import org.greenrobot.eventbus.EventBus;

public class NetWorkMessCallBack implements Runnable {
    @Override
    public void run() {
        EventBus.getDefault().post(new NetWorkStateEvent(false));
    }
}
