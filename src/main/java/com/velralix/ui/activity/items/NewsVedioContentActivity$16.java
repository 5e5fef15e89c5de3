package com.velralix.ui.activity.items;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;

class NewsVedioContentActivity$16 implements View.OnTouchListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$16(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * A press on the advert opens its click-through address in NewsOutLinkActivity. Only
     * ACTION_DOWN acts, so one tap opens one page. Returning true consumes every event.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            NewsHomeModuleItem moduleItem = new NewsHomeModuleItem();
            moduleItem.setTitleurl(this.activity.clickThroughURI);
            moduleItem.setTitle("广告外链");
            Intent intent = new Intent(this.activity, NewsOutLinkActivity.class);
            intent.putExtra("_NEWS_HOME_MODEULE_ITEM_", moduleItem);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
        return true;
    }
}
