package com.velralix.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.ui.fragment.MainNewsFragment;
import com.velralix.ui.fragment.RevelationsFragment;
import com.velralix.ui.view.TfTextView;

/**
 * Selects the TV tab: page 2, red TV label and the titleLL3 title row.
 */
class MainActivity$16 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$16(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //点击tv图标
        this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news));
        this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live));
        this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv_select));
        this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
        this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));
        this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.red));
        this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

        // The fragment casts below run outside a try. Slots 0, 1 and 3 must hold MainNewsFragment,
        // MainLiveFragment and RevelationsFragment. Slot 2 gets updateNewsVideos and is not closed.
        this.activity.loopPageAdapter.setCurrentItem(2);
        this.activity.titleLL.setVisibility(View.GONE);
        this.activity.titleLL2.setVisibility(View.GONE);
        this.activity.titleLL3.setVisibility(View.VISIBLE);
        // The TV tab's own background is not cleared here.
        this.activity.mBottomNews.setBackground(null);
        this.activity.mBottomLive.setBackground(null);
        this.activity.mBottomNewsBreak.setBackground(null);
        // This white can be replaced by gray in the check below.
        this.activity.mTxtTitle.setTextColor(-1);
        ((MainNewsFragment) this.activity.fragmentList.get(0)).closeNewsVideo();
        ((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
        ((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
        ((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
        // isWhite stays true only when no child of titleLL3 has text color -1 (opaque white).
        // Otherwise the title turns gray and has no underline.
        boolean isWhite = true;
        for (int titleIndex = 0; titleIndex < this.activity.titleLL3.getChildCount(); titleIndex++) {
            if (((TfTextView) this.activity.titleLL3.getChildAt(titleIndex)).getCurrentTextColor() == -1) {
                isWhite = false;
            }
        }
        if (isWhite) {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
            // The width is 45 px per character. A 2-character title gives 90 by 5 px.
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(-1);
        } else {
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
            drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
            this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
            this.activity.mTxtTitle.setTextColor(Color.GRAY);
        }
    }
}
