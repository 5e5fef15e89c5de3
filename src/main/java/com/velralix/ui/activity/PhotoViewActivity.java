package com.velralix.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.o;

/**
 * 看图：一组图片（"_IMAGE_GROUP_"）左右翻看，从第 "_PHOTO_CUR_NUM_" 张开始，点图返回
 */
public class PhotoViewActivity extends BaseContentActivity {

	ViewPager mPager;
	TextView mNum;
	String[] mImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
	}

	@Override
	protected void initView() {
		mPager = (ViewPager) findViewById(R.id.photo_view_pager);
		mNum = (TextView) findViewById(R.id.photo_view_num);
	}

	@Override
	protected void initData() {
		mImages = getIntent().getStringArrayExtra("_IMAGE_GROUP_");
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mImages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(mContext);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				o.a.a(mImages[position], image, o.b);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mPager.setCurrentItem(getIntent().getIntExtra("_PHOTO_CUR_NUM_", 0));
		showNum(mPager.getCurrentItem());
	}

	@Override
	protected void setListener() {
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showNum(position);
			}
		});
	}

	void showNum(int position) {
		mNum.setText((position + 1) + "/" + mImages.length);
	}
}
