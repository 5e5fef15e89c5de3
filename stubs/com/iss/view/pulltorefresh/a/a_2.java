// Stand-in for the pull-to-refresh library's label setup helper: the standard labels of both ends.
package com.iss.view.pulltorefresh.a;

import com.iss.view.pulltorefresh.PullToRefreshBase;

public class a_2 {

	public static void a(PullToRefreshBase<?> view) {
		PullToRefreshBase.LoadingLayoutProxy start = view.a(true, false);
		start.b("下拉可以刷新");
		start.c("刷新中…");
		start.d("释放后刷新");
		PullToRefreshBase.LoadingLayoutProxy end = view.a(false, true);
		end.b("上拉加载更多");
		end.c("加载中…");
		end.d("松开立即加载");
	}
}
