/*
 * Info listener that handles no info event; it returns false for every what and extra code, which
 * marks each event as unhandled.
 */
package com.velralix.ui.activity.items;

import android.media.MediaPlayer;

class NewsVedioContentActivity$14 implements MediaPlayer.OnInfoListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$14(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
