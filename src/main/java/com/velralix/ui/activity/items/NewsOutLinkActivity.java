/*
 * Loads the item's title URL in a web view with JavaScript on, under a back bar with the item's
 * title. A plain WebViewClient keeps link navigation inside this web view instead of handing it to
 * another app.
 */
package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;

/**
 * 外链：the item's titleurl in a web view
 */
public class NewsOutLinkActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_outlink);
		initTitleBackBar(mModuleItem.getTitle());
		WebView web = (WebView) findViewById(R.id.outlink_web_view);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(mModuleItem.getTitleurl());
	}
}
