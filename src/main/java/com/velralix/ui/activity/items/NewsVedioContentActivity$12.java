package com.velralix.ui.activity.items;

import com.a.a.d.b_2;
import com.velralix.bean.NewsBrowseRecord2;

/**
 * Saves one browse record off the main thread. A null record is skipped, and a b_2 failure is only
 * printed.
 */
class NewsVedioContentActivity$12 extends Thread {
    final NewsVedioContentActivity this$0;
    final NewsBrowseRecord2 val$browse;

    NewsVedioContentActivity$12(NewsVedioContentActivity newsVedioContentActivity, NewsBrowseRecord2 newsBrowseRecord2) {
        this.this$0 = newsVedioContentActivity;
        this.val$browse = newsBrowseRecord2;
    }

    public void run() {
        if (this.val$browse != null) {
            try {
                this.this$0.mDbUtils.a(this.val$browse);
            } catch (b_2 e) {
                e.printStackTrace();
            }
        }
    }
}
