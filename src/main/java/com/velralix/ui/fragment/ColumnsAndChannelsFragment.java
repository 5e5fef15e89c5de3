/*
 * Hosts one ChannelFragment in its container and passes tab-level refresh and stop calls on to it.
 */
package com.velralix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velralix.kankanxinwen.R;

/**
 * 电视标签页：频道页 ChannelFragment
 */
public class ColumnsAndChannelsFragment extends Fragment {

	ChannelFragment channelFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_container, container, false);
		// The child is looked up by container id before it is created, so a child the manager has
		// already restored is reused and a second one is not stacked on top.
		channelFragment = (ChannelFragment) getChildFragmentManager().findFragmentById(R.id.main_container);
		if (channelFragment == null) {
			channelFragment = new ChannelFragment();
			getChildFragmentManager().beginTransaction().add(R.id.main_container, channelFragment).commit();
		}
		return view;
	}

	/**
	 * 切换标签时刷新节目单（不播放）
	 */
	public void updateNewsVideos() {
		// Works only once both the child and its cahnnel are non-null; the share popup is hidden
		// before getData reloads the list.
		if (channelFragment != null && channelFragment.cahnnel != null) {
			channelFragment.hideSharePop();
			channelFragment.getData(1, 1, 1);
		}
	}

	public void closeNewsVideo() {
		if (channelFragment != null) {
			channelFragment.closeAllVideo();
		}
	}
}
