package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;

class MainActivity$13 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$13(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //搜索
        try {
            ((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
            ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
            ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
        } catch (Exception e) {
        }
        this.activity.startAnimActivity(SearchMainActivity.class);
        // The side menu is hidden afterwards, as in the touch handler.
        this.activity.mSlideBase.setVisibility(8);
        this.activity.touchView.setVisibility(8);
        this.activity.bottom_ll.setVisibility(0);
    }
}
