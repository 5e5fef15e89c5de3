/*
 * Wraps a list of MySubscriptionItem entries, which is null when nothing was set.
 */
package com.velralix.bean;

import java.util.List;

public class MySubscriptionList {

	private List<MySubscriptionItem> list;

	public List<MySubscriptionItem> getList() {
		return list;
	}
}
