package com.velralix.ui.adapter;

import com.velralix.bean.MySubscriptionItem;

import java.util.List;

/**
 * The subscribed columns ("发现") of the side menu, one title per row.
 */
public class MainFaxianAdapter extends TitleAdapter<MySubscriptionItem> {

	public MainFaxianAdapter(List<MySubscriptionItem> data) {
		super(data);
	}

	@Override
	String getTitle(MySubscriptionItem item) {
		return item.getTitle();
	}
}
