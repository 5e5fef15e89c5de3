/*
 * Callback with no arguments, run when more items are to be loaded.
 */
package com.velralix.c;

public interface OnLoadMoreListener {

	void onLoadMore();
}
