/*
 * Fallback screen for content that cannot be opened: an empty layout with a back title bar and an
 * empty title.
 */
package com.velralix.ui.activity;

import android.os.Bundle;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;

/**
 * 打不开的类型：空页面，返回即关
 */
public class NullActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_null);
		initTitleBackBar("");
	}
}
