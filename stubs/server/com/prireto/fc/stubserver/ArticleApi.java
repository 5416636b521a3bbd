// Stand-in for the app's back end: articles, comments, likes and favourites.
package com.prireto.fc.stubserver;

final class ArticleApi {
    static void register(StubServer s) {
    }
}
