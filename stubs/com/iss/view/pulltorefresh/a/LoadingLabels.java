// Stand-in for the pull-to-refresh library's label setup helper: the standard labels of both ends.
package com.iss.view.pulltorefresh.a;

import com.iss.view.pulltorefresh.PullToRefreshBase;

public class LoadingLabels {

	public static void init(PullToRefreshBase<?> view) {
		PullToRefreshBase.LoadingLayoutProxy start = view.getLoadingLayoutProxy(true, false);
		start.setPullLabel("下拉可以刷新");
		start.setRefreshingLabel("刷新中…");
		start.setReleaseLabel("释放后刷新");
		PullToRefreshBase.LoadingLayoutProxy end = view.getLoadingLayoutProxy(false, true);
		end.setPullLabel("上拉加载更多");
		end.setRefreshingLabel("加载中…");
		end.setReleaseLabel("松开立即加载");
	}
}
