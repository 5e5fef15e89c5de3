package com.velralix.ui.adapter;

import com.velralix.bean.SlideMenuItem;

import java.util.List;

/**
 * The columns of the side menu, one title per row.
 */
public class MainSlideAdapter extends TitleAdapter<SlideMenuItem> {

	public MainSlideAdapter(List<SlideMenuItem> data) {
		super(data);
	}

	@Override
	String getTitle(SlideMenuItem item) {
		return item.getTitle();
	}
}
