package com.velralix.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainNewsFragment;
import com.velralix.ui.fragment.RevelationsFragment;
import com.velralix.ui.view.TfTextView;

/**
 * Selects the live tab: page 1, red live label and the titleLL2 title row.
 */
class MainActivity$15 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$15(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //点击直播图标
        this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news));
        this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live_select));
        this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv));
        this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
        this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));

        this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.red));
        this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

        // The fragment casts below run outside a try. Slots 0, 2 and 3 must hold MainNewsFragment,
        // ColumnsAndChannelsFragment and RevelationsFragment.
        this.activity.loopPageAdapter.setCurrentItem(1);
        this.activity.titleLL.setVisibility(View.GONE);
        this.activity.titleLL2.setVisibility(View.VISIBLE);
        this.activity.titleLL3.setVisibility(View.GONE);
        // The live tab's own background is not cleared here.
        this.activity.mBottomNews.setBackground(null);
        this.activity.mBottomTV.setBackground(null);
        this.activity.mBottomNewsBreak.setBackground(null);
        // This white can be replaced by gray in the check below, which runs after the fragments
        // are stopped.
        this.activity.mTxtTitle.setTextColor(-1);
        ((MainNewsFragment) this.activity.fragmentList.get(0)).closeNewsVideo();
        ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
        ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
        ((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
        // isWhite stays true only when no child of titleLL2 has text color -1 (opaque white). Only
        // then does the title keep white text and get the underline.
        boolean isWhite = true;
        for (int titleIndex = 0; titleIndex < this.activity.titleLL2.getChildCount(); titleIndex++) {
            if (((TfTextView) this.activity.titleLL2.getChildAt(titleIndex)).getCurrentTextColor() == -1) {
                isWhite = false;
            }
        }
        if (isWhite) {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
            // The width is 45 px per character. A 3-character title gives 135 by 5 px.
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(-1);
        } else {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(Color.GRAY);
        }
        // onClickSlideUp runs last, after the title styling. Of these handlers, only the live tab
        // calls it.
        this.activity.onClickSlideUp();
    }
}
