package com.velralix.ui.activity.items;

import com.lidroid.xutils.exception.DbException;
import com.velralix.bean.NewsBrowseRecord2;

/**
 * Saves one browse record off the main thread. A null record is skipped, and a DbException failure is only
 * printed.
 */
class NewsVedioContentActivity$12 extends Thread {
    final NewsVedioContentActivity activity;
    final NewsBrowseRecord2 browse;

    NewsVedioContentActivity$12(NewsVedioContentActivity activity, NewsBrowseRecord2 browse) {
        this.activity = activity;
        this.browse = browse;
    }

    public void run() {
        if (this.browse != null) {
            try {
                this.activity.mDbUtils.save(this.browse);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
