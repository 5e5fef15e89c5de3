package com.velralix.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.ui.fragment.RevelationsFragment;
import com.velralix.ui.view.TfTextView;

/**
 * Selects the news tab: page 0, red news label and the titleLL title row.
 */
class MainActivity$14 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$14(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //点击资讯图标
        this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news_select));
        this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live));
        this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv));
        this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
        this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));

        this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.red));
        this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

        // The fragment casts at the end run outside a try. Slots 1, 2 and 3 must hold
        // MainLiveFragment, ColumnsAndChannelsFragment and RevelationsFragment.
        this.activity.loopPageAdapter.setCurrentItem(0);
        // Only the other tabs' backgrounds are cleared. This tab's background is left as it is.
        this.activity.mBottomLive.setBackground(null);
        this.activity.mBottomTV.setBackground(null);
        this.activity.mBottomNewsBreak.setBackground(null);
        this.activity.titleLL.setVisibility(View.VISIBLE);
        this.activity.titleLL2.setVisibility(View.GONE);
        this.activity.titleLL3.setVisibility(View.GONE);
        // isWhite stays true only when no child of titleLL has text color -1 (opaque white). In
        // that case mTxtTitle gets the underline and white text; otherwise it gets no underline
        // and gray text.
        boolean isWhite = true;
        for (int titleIndex = 0; titleIndex < this.activity.titleLL.getChildCount(); titleIndex++) {
            if (((TfTextView) this.activity.titleLL.getChildAt(titleIndex)).getCurrentTextColor() == -1) {
                isWhite = false;
            }
        }
        if (isWhite) {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
            // The width is 45 px per character. A 4-character title gives a 180 by 5 px bar.
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(-1);
        } else {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(Color.GRAY);
        }
        ((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
        ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
        ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
        ((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
    }
}
