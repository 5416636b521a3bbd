// Stand-in for the app's back end: volunteer activities, applications, check-in and reports.
package com.prireto.fc.stubserver;

final class VolunteerApi {
    static void register(StubServer s) {
    }
}
