package com.velralix.ui.activity;

import android.widget.AbsListView;

/**
 * Lookback list scrolling: the small player is closed once its row (list position row + 1, under
 * the header) leaves the screen.
 */
class LiveNoticeActivity2$4 implements AbsListView.OnScrollListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$4(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem - 1 > LiveNoticeActivity2.videoPosition
                || firstVisibleItem + visibleItemCount - 1 <= LiveNoticeActivity2.videoPosition) {
            this.activity.closeVideo();
        }
    }
}
