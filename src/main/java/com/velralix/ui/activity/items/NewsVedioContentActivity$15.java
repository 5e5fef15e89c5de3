/*
 * Error listener that handles no error itself; it returns false for every what and extra code,
 * which reports each error as unhandled.
 */
package com.velralix.ui.activity.items;

import android.media.MediaPlayer;

class NewsVedioContentActivity$15 implements MediaPlayer.OnErrorListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$15(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
