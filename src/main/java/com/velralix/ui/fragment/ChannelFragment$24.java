/*
 * A button on the network-change dialog that stops playback and resets the channel so its schedule
 * loads again. It shows the idle play controls, hides the controller, resets indexType and indexUp
 * to -1, rebuilds day from tvId and an available date, sets type to 1 and calls getData(1, 1, 1).
 */
package com.velralix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$24 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$24(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.netChangeDialog.dismiss();
        this.fragment.mVideoView.pause();
        this.fragment.mVideoView.stopPlayback();
        this.fragment.ll_paly.setVisibility(View.VISIBLE);
        this.fragment.mImgLoading.setVisibility(View.VISIBLE);
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.mVideoController.setGONE();
        this.fragment.isFrist = true;
        this.fragment.isSetVideoPath = true;
        this.fragment.indexType = -1;
        this.fragment.indexUp = -1;
        // With an empty or null tvId, day keeps its earlier value.
        if (!TextUtils.isEmpty(this.fragment.tvId)) {
            this.fragment.day = "";
            // Index 6 needs cahnnel.available to hold at least seven entries. For tvId 12 and date
            // D, day becomes /12_D.
            this.fragment.day = "/" + this.fragment.tvId + "_" + this.fragment.cahnnel.available.get(6).date;
        }
        this.fragment.type = 1;
        this.fragment.getData(1, 1, 1);
        this.fragment.goneView(this.fragment.v_1, this.fragment.tv_t1, this.fragment.tv_b1);
    }
}
