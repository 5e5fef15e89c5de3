package com.velralix.c;

public interface OnLoadMoreListener extends c_2 {

	void onLoadMore();

	@Override
	default void a() {
		onLoadMore();
	}
}
