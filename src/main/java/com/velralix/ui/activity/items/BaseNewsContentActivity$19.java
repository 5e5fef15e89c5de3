package com.velralix.ui.activity.items;

import com.android.volley.r;
import com.android.volley.w;
import com.velralix.utils.ToastUtils;

/**
 * Error callback for sending a comment; every failure shows the same retry toast.
 */
class BaseNewsContentActivity$19 implements r.a_2 {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$19(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    public void onErrorResponse(final w error) {
        ToastUtils.show(activity, "发送评论失败，请重试!");
    }
}
