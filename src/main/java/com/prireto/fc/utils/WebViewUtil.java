/*
 * Prepares a WebView for HTML sent by the server, loads HTML strings into it and tears it down.
 * setWebView runs before loadHtml. After destroyWebView the view is finished and must not be
 * loaded again.
 */
package com.prireto.fc.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows server HTML (articles, rules, goods details) in a WebView.
 */
public class WebViewUtil {
    public static void setWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links open inside the page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public static void loadHtml(WebView webView, String html) {
        // With a null base URL the HTML has no page origin, so relative links and image paths in
        // it do not resolve against a server.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public static void destroyWebView(WebView webView) {
        // Blanking the page and detaching the view from its parent before destroy() stops the
        // loaded content and keeps the layout from holding a destroyed view.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
