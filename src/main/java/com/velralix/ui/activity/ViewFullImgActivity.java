package com.velralix.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.ViewImg;
import com.velralix.config.Constant;

import java.util.ArrayList;

/**
 * 看大图：交给看图页，从 Constant.KEY_INDEX 张开始
 */
public class ViewFullImgActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<ViewImg> images = getIntent().getParcelableArrayListExtra(Constant.KEY_DATA_LIST);
		String[] urls = new String[images.size()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = images.get(i).getUrl();
		}
		startActivity(new Intent(this, PhotoViewActivity.class).putExtra("_IMAGE_GROUP_", urls)
				.putExtra("_PHOTO_CUR_NUM_", getIntent().getIntExtra(Constant.KEY_INDEX, 0)));
		finish();
	}
}
