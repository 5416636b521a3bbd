// Stand-in for the app's back end: article quizzes, online exams and knowledge contests.
package com.prireto.fc.stubserver;

final class QuizApi {
    static void register(StubServer s) {
    }
}
