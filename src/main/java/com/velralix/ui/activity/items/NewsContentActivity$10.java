package com.velralix.ui.activity.items;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client whose two overrides only call the superclass, so alerts and progress get the
 * default WebChromeClient handling.
 */
class NewsContentActivity$10
        extends WebChromeClient {
    final NewsContentActivity activity;

    NewsContentActivity$10(
            NewsContentActivity paramNewsContentActivity) {
        this.activity = paramNewsContentActivity;
    }

    public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {

        return super.onJsAlert(paramWebView, paramString1, paramString2, paramJsResult);
    }

    public void onProgressChanged(WebView paramWebView, int paramInt) {

        super.onProgressChanged(paramWebView, paramInt);

    }
}
