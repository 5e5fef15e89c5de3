/*
 * WebChromeClient whose alert and progress overrides only call through to the base class, so page
 * alerts and load progress keep the platform's default handling.
 */
package com.velralix.ui.activity.items;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsContentActivity$10
        extends WebChromeClient {
    final NewsContentActivity activity;

    NewsContentActivity$10(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        // Returning the super result leaves the decision on whether the alert was handled to the
        // default WebChromeClient.
        return super.onJsAlert(view, url, message, result);
    }

    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);

    }
}
