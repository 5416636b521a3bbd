// Stand-in for the app's back end: sign-in, points records and rules, rankings, the points store, orders and addresses.
package com.prireto.fc.stubserver;

final class PointsApi {
    static void register(StubServer s) {
    }
}
