package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.NewsUtils;
import com.velralix.utils.ClickUtils;

class NewsTopicActivity$TopicAdapter$2 implements View.OnClickListener {
    final NewsTopicActivity.TopicAdapter adapter;
    final NewsHomeModuleItem item;

    NewsTopicActivity$TopicAdapter$2(final NewsTopicActivity.TopicAdapter outer, final NewsHomeModuleItem newsItem) {
        adapter = outer;
        item = newsItem;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Fast repeated taps are dropped, so one tap opens at most one screen.
        if (!ClickUtils.isFastClick()) {
            final TfTextView title = (TfTextView) v.findViewById(R.id.home_news_title);
            // The read mark is written before the type check, so it is kept even when no screen
            // opens.
            NewsUtils.recordRead(item.getId());
            // The matched type is copied into outLinkType before launch. Types other than these
            // four, including "album", open nothing.
            if (item.getType().equals("video")) {
                item.setOutLinkType("video");
                adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class,
                        item);
            } else if (item.getType().equals("text")) {
                item.setOutLinkType("text");
                adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, item);
            } else if (item.getType().equals("album2")) {
                item.setOutLinkType("album2");
                adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsAlbum2Activity.class, item);
            } else if (item.getType().equals("outlink")) {
                item.setOutLinkType("outlink");
                adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class,
                        item);
            }
        }
    }
}
