/*
 * Click handler tied to one Dialog given at construction. A click dismisses that dialog and
 * changes nothing else.
 */
package com.velralix.ui.fragment;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$26 implements View.OnClickListener {
    final Dialog dialog;
    final ChannelFragment fragment;

    ChannelFragment$26(ChannelFragment channelFragment, Dialog dialog) {
        this.fragment = channelFragment;
        // Each instance closes only the dialog it was built with.
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.dialog.dismiss();
    }
}
