/*
 * Marker object with no fields; only its type carries meaning to whoever receives it.
 */
package com.prireto.fc.eventbus;

public class ClearUserInfoEvent {

    public ClearUserInfoEvent() {
    }


}
