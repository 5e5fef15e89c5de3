/*
 * Error callback for the vote request sent by NewsChoicenessFragment$43. It only shows a short
 * retry toast, leaving the vote mark and the count unchanged.
 */
package com.velralix.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velralix.utils.ToastUtils;

/**
 * 访问接口失败回调
 */

class NewsChoicenessFragment$43$2
    implements Response.ErrorListener {

    final NewsChoicenessFragment$43 listener;
    
    NewsChoicenessFragment$43$2( NewsChoicenessFragment$43 voteListener ){
    	listener = voteListener;
    }

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		ToastUtils.showShort(listener.fragment.mActivity, "请求失败,请重试");
	}
}
