package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.NewsUtils;
import com.velralix.utils.ClickUtils;

class NewsTopicActivity$TopicAdapter$3 implements View.OnClickListener {
    final NewsTopicActivity.TopicAdapter adapter;
    final NewsHomeModuleItem item;

    NewsTopicActivity$TopicAdapter$3(final NewsTopicActivity.TopicAdapter outer, final NewsHomeModuleItem newsItem) {
        adapter = outer;
        item = newsItem;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Fast repeated taps are skipped. The read mark is written before the launch.
        if (!ClickUtils.isFastClick()) {
            final TfTextView title = (TfTextView) v.findViewById(R.id.home_albums_title);
            NewsUtils.recordRead(item.getId());
            NewsUtils.recordRead(item.getId());
            // Album cards always open NewsAlbumActivity, whatever the item's type.
            adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class, item);
        }
    }
}
