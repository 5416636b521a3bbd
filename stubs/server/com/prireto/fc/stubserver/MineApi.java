// Stand-in for the app's back end: the personal centre: profile, password, messages, learning record, history, feedback.
package com.prireto.fc.stubserver;

final class MineApi {
    static void register(StubServer s) {
    }
}
