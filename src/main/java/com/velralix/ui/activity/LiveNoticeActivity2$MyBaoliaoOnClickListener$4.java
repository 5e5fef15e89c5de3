/*
 * OK handler of the mobile-data prompt that a list item's click opens. It dismisses the prompt and
 * builds a video share item from the mFinishBeanList entry at the listener's position. It installs
 * that item through setShareUtil on mActivity, calls closeVolume on the item's controller and runs
 * $4$1 after 100 ms. These are the same steps onClick takes directly on Wi-Fi.
 */
package com.velralix.ui.activity;

import android.os.Handler;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.LookbackBean;
import com.velralix.bean.NewsHomeModuleItem;

class LiveNoticeActivity2$MyBaoliaoOnClickListener$4 implements View.OnClickListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener listener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$4(LiveNoticeActivity2.MyBaoliaoOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LiveNoticeActivity2.netChangeDialog.dismiss();
        LookbackBean.FinishBean finishBean =
                LiveNoticeActivity2.mFinishBeanList
                        .get(this.listener.mPosition);
        NewsHomeModuleItem newsHomeModuleItem = new NewsHomeModuleItem();
        newsHomeModuleItem.setId(finishBean.getId());
        newsHomeModuleItem.setTitle(finishBean.getTitle());
        newsHomeModuleItem.setTitleurl(finishBean.getTitleurl());
        newsHomeModuleItem.setSharedPic(finishBean.getSharepic());
        newsHomeModuleItem.setTitlepic(finishBean.getTitlepic());
        newsHomeModuleItem.setO_cmsid(finishBean.getReviewids());
        newsHomeModuleItem.setType("video");
        LiveNoticeActivity2.mActivity.setShareUtil(newsHomeModuleItem);
        this.listener.mVideoViewController
                .closeVolume();
        new Handler().postDelayed(new LiveNoticeActivity2$MyBaoliaoOnClickListener$4$1(this), 100L);
    }
}
