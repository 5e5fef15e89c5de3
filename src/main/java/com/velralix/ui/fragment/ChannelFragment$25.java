/*
 * A button on the network-change dialog that goes on with the channel. It hides the idle play
 * controls and the controller, reopens volume, resets the index fields to -1, rebuilds day, and
 * reloads the schedule with getData(1, 0, 1).
 */
package com.velralix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$25 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$25(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.netChangeDialog.dismiss();
        this.fragment.ll_paly.setVisibility(View.GONE);
        this.fragment.mImgLoading.setVisibility(View.GONE);
        this.fragment.playButton.setVisibility(View.GONE);
        this.fragment.mVideoController.setGONE();
        this.fragment.isFrist = true;
        // Unlike the stop button, this path reopens the volume and does not stop mVideoView.
        this.fragment.mVideoController.openVolume();
        this.fragment.isSetVideoPath = true;
        this.fragment.indexType = -1;
        this.fragment.indexUp = -1;
        // A null or empty tvId leaves day as it was. Otherwise index 6 of cahnnel.available must
        // exist.
        if (!TextUtils.isEmpty(this.fragment.tvId)) {
            this.fragment.day = "";
            this.fragment.day = "/" + this.fragment.tvId + "_" + this.fragment.cahnnel.available.get(6).date;
        }
        this.fragment.type = 1;
        // Passes 0 as the middle argument, where the stop button passes 1.
        this.fragment.getData(1, 0, 1);
        this.fragment.goneView(this.fragment.v_1, this.fragment.tv_t1, this.fragment.tv_b1);
    }
}
