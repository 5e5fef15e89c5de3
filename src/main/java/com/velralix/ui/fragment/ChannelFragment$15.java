/*
 * Turns a press on its view into opening NewsOutLinkActivity, with the fragment's clickThroughURI
 * wrapped as a NewsHomeModuleItem under the _NEWS_HOME_MODEULE_ITEM_ extra.
 */
package com.velralix.ui.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.items.NewsOutLinkActivity;

class ChannelFragment$15 implements View.OnTouchListener {
    final ChannelFragment fragment;

    ChannelFragment$15(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN, so one tap opens one activity.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            NewsHomeModuleItem modeuleItem = new NewsHomeModuleItem();
            modeuleItem.setTitleurl(this.fragment.clickThroughURI);
            // The title is a fixed string, and only the link comes from the fragment.
            modeuleItem.setTitle("广告外链");
            Intent intent = new Intent(this.fragment.getContext(), NewsOutLinkActivity.class);
            intent.putExtra("_NEWS_HOME_MODEULE_ITEM_", modeuleItem);
            this.fragment.startActivity(intent);
        }
        // Returns true for every action, so the view takes the whole gesture and its own click
        // handling does not fire.
        return true;
    }
}
