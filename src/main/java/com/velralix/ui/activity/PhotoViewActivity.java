/*
 * Full-screen image pager. onCreate reads a URL array and a start index from the intent and passes
 * them to showPhotos. Other activities can also call showPhotos once their layout holds
 * photo_view_pager and photo_view_text. showAlbum turns an album reply into parallel URL and title
 * arrays and shows them from the first picture. Each page is a new ImageView loaded through
 * ImageUtils, and a page listener keeps the caption in step with the current page.
 */
package com.velralix.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 看图：the pictures handed under "_IMAGE_GROUP_", from "_PHOTO_CUR_NUM_" on
 */
public class PhotoViewActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
		initTitleBackBar("");
		showPhotos(this, getIntent().getStringArrayExtra("_IMAGE_GROUP_"), null,
				getIntent().getIntExtra("_PHOTO_CUR_NUM_", 0));
	}

	/**
	 * 图集的回复 {"title","intro","list":[{imageurl,title}]}
	 */
	public static void showAlbum(Activity activity, JSONObject album) {
		JSONArray list = album.optJSONArray("list");
		// A missing list gives zero-length arrays, so the pager shows no pages.
		int size = list == null ? 0 : list.length();
		String[] urls = new String[size];
		String[] titles = new String[size];
		for (int i = 0; i < size; i++) {
			urls[i] = list.optJSONObject(i).optString("imageurl");
			titles[i] = list.optJSONObject(i).optString("title");
		}
		showPhotos(activity, urls, titles, 0);
	}

	/**
	 * 一页一张图，下方"序号/总数 说明"
	 */
	public static void showPhotos(Activity activity, final String[] urls, final String[] titles, int cur) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_view_pager);
		final TextView text = (TextView) activity.findViewById(R.id.photo_view_text);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls == null ? 0 : urls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(container.getContext());
				ImageUtils.LOADER.displayImage(urls[position], image, ImageUtils.OPTIONS);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The caption is one-based. For example, with 5 urls, position 2 and title "A", it
				// reads "3/5  A". When opened from the intent, titles are null and the caption is
				// just "3/5".
				text.setText((position + 1) + "/" + urls.length + (titles == null ? "" : "  " + titles[position]));
			}
		};
		pager.addOnPageChangeListener(listener);
		// An out-of-range start index leaves the pager on page 0 with no caption. The listener is
		// called by hand because the pager does not report the page it already shows, such as cur
		// = 0.
		if (urls != null && cur < urls.length) {
			pager.setCurrentItem(cur);
			listener.onPageSelected(cur);
		}
	}
}
