package com.velralix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velralix.kankanxinwen.R;

/**
 * 资讯标签页：精选
 */
public class MainNewsFragment extends Fragment {

	NewsChoicenessFragment newsChoicenessFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_container, container, false);
		newsChoicenessFragment = (NewsChoicenessFragment) getChildFragmentManager().findFragmentById(R.id.main_container);
		if (newsChoicenessFragment == null) {
			newsChoicenessFragment = new NewsChoicenessFragment();
			getChildFragmentManager().beginTransaction().add(R.id.main_container, newsChoicenessFragment).commit();
		}
		return view;
	}

	public void closeNewsVideo() {
		// 精选页的直播行绑定之后才有视频可停
		if (newsChoicenessFragment != null && newsChoicenessFragment.multHolder != null) {
			newsChoicenessFragment.closeAllVideo();
		}
	}
}
