package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velralix.utils.ToastUtils;

/**
 * Error callback for sending a comment; every failure shows the same retry toast.
 */
class BaseNewsContentActivity$19 implements Response.ErrorListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$19(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ToastUtils.show(activity, "发送评论失败，请重试!");
    }
}
