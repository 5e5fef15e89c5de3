package com.velralix.ui.view;

import android.app.Activity;
import android.content.Context;

import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;

import java.util.List;

/**
 * Builds the topic cards of a recommend strip: picture with the title over its bottom.
 */
public class RecommendScrollViewAdapter extends HorizontalScrollViewAdapter {

	public RecommendScrollViewAdapter(Activity activity, Context context, List<ModuleListItem> datas) {
		super(activity, context, datas);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ui_item_recommend_scroll;
	}
}
