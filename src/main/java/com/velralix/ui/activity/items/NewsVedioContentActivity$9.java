/*
 * Chrome client for the activity's web view. Both overrides only delegate to WebChromeClient, so
 * JavaScript alerts and load progress keep the platform's default behaviour.
 */
package com.velralix.ui.activity.items;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsVedioContentActivity$9 extends WebChromeClient { 
  NewsVedioContentActivity$9( NewsVedioContentActivity activity){this.activity=activity; }
final NewsVedioContentActivity activity;
	

  @Override
  public boolean onJsAlert(WebView view, String url, String message,
		JsResult result) {
	// Returning the superclass result keeps the default alert handling for messages from the page.
	return super.onJsAlert(view, url, message, result);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
  }
}
