/*
 * Hosts the NewsChoicenessFragment page and passes refresh, replay, rotation and stop calls on to
 * it. Replay, rotation and stop act only once the child's multHolder is set.
 */
package com.velralix.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;

/**
 * 资讯标签页：精选
 */
public class MainNewsFragment extends Fragment {

	NewsChoicenessFragment newsChoicenessFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_container, container, false);
		// Reuses a child the manager has already restored instead of adding a duplicate.
		newsChoicenessFragment = (NewsChoicenessFragment) getChildFragmentManager().findFragmentById(R.id.main_container);
		if (newsChoicenessFragment == null) {
			newsChoicenessFragment = new NewsChoicenessFragment();
			getChildFragmentManager().beginTransaction().add(R.id.main_container, newsChoicenessFragment).commit();
		}
		return view;
	}

	/** 再点一次资讯标签：刷新精选 */
	public void refresh() {
		// newsChoicenessFragment is assigned only in onCreateView, so refresh must not be called
		// before the view exists.
		newsChoicenessFragment.refresh();
	}

	/** 回到资讯标签：接着播放离开前播放的直播 */
	public void playVideo() {
		if (newsChoicenessFragment.multHolder != null) {
			newsChoicenessFragment.playVideo();
		}
	}

	/** 资讯标签在前时，横竖屏切换交给精选页 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation is passed on only while the ViewPager shows item 0. The cast means this
		// fragment must sit inside MainActivity.
		if (((MainActivity) getActivity()).mViewPager.getCurrentItem() == 0
				&& newsChoicenessFragment.multHolder != null) {
			newsChoicenessFragment.changeScreen();
		}
	}

	public void closeNewsVideo() {
		// 精选页的直播行绑定之后才有视频可停
		if (newsChoicenessFragment != null && newsChoicenessFragment.multHolder != null) {
			newsChoicenessFragment.closeAllVideo();
		}
	}
}
