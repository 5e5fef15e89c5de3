package com.velralix.ui.activity.items;

import com.lidroid.xutils.exception.DbException;
import com.velralix.bean.NewsBrowseRecord2;

/**
 * Thread that passes one browse record to mDbUtils.save off the caller's thread.
 */
class NewsContentActivity$15
        extends Thread {
    final NewsContentActivity activity;
    final NewsBrowseRecord2 browse;

    NewsContentActivity$15(
            NewsContentActivity activity,
            NewsBrowseRecord2 browse) {
        this.activity = activity;
        this.browse = browse;
    }

    /**
     * A null record does nothing; a DbException error is printed and dropped, never rethrown.
     */
    public void run() {
        if (browse != null) {
            try {
                activity.mDbUtils.save(browse);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
