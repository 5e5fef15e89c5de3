/*
 * Builds one item view per ModuleListItem for a scroll strip: each item is a third of the screen
 * wide, with a 16:9 picture. Each picture built is kept by position, so setCheckId can move the
 * frame without rebuilding the views. getView inflates a new view on every call. Subclasses change
 * only the layout, through getLayoutId.
 */
package com.velralix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the thumbnails of a multi-live strip: picture over title, three to a screen width. The
 * checked item's picture gets the board frame.
 */
public class HorizontalScrollViewAdapter {

	protected final Activity mActivity;
	protected final LayoutInflater mInflater;
	protected final List<ModuleListItem> mDatas;
	/**
	 * The list index is meant to equal the item position; a rebuild at a known position replaces
	 * that entry, and a new position is appended.
	 */
	private final List<ImageView> mImages = new ArrayList<>();
	/**
	 * -1 matches no position, so no picture is framed until setCheckId is called.
	 */
	private int mCheckId = -1;

	public HorizontalScrollViewAdapter(Activity activity, Context context, List<ModuleListItem> datas) {
		mActivity = activity;
		mInflater = LayoutInflater.from(context);
		mDatas = datas;
	}

	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	protected int getLayoutId() {
		return R.layout.ui_item_horizontal_scroll;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = mInflater.inflate(getLayoutId(), parent, false);
		// On a 1080-pixel-wide screen the item is 360 wide and the picture 360*9/16 = 202 high,
		// using integer division.
		int width = mActivity.getResources().getDisplayMetrics().widthPixels / 3;
		view.getLayoutParams().width = width;
		ImageView image = (ImageView) view.findViewById(R.id.ui_scroll_item_img);
		image.getLayoutParams().height = width * 9 / 16;
		TextView title = (TextView) view.findViewById(R.id.ui_scroll_item_title);
		ModuleListItem item = mDatas.get(position);
		ImageUtils.LOADER.displayImage(item.getTitlepic(), image, ImageUtils.OPTIONS);
		title.setText(item.getTitle());
		// Positions built in ascending order from 0, as MyHorizontalScrollView builds them, keep
		// each list index equal to its position.
		if (position < mImages.size()) {
			mImages.set(position, image);
		} else {
			mImages.add(image);
		}
		checkImage(image, position == mCheckId);
		return view;
	}

	public void setCheckId(int checkId) {
		mCheckId = checkId;
		for (int index = 0; index < mImages.size(); index++) {
			checkImage(mImages.get(index), index == checkId);
		}
	}

	private void checkImage(ImageView image, boolean checked) {
		if (checked) {
			image.setBackgroundResource(R.drawable.bg_board);
			// The padding is in raw pixels and leaves a 5-pixel band of the frame drawable visible
			// around the picture.
			image.setPadding(5, 5, 5, 5);
		} else {
			image.setBackgroundResource(0);
			image.setPadding(0, 0, 0, 0);
		}
	}
}
