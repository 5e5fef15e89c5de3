/*
 * Holds three child pages in one container and switches between them with show and hide, so each
 * page keeps its state. mCurrentPage picks the visible page and the red tab. changeFragment pauses
 * every page's video before it switches. All three children are added once, in the same
 * transaction that first shows the current page.
 */
package com.velralix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;

/**
 * 直播标签页：直播（LiveFragment）、24小时直播（直播间 "1288"）、回看（LiveLookFragment）三页
 */
public class MainLiveFragment extends Fragment implements View.OnClickListener {

	/**
	 * Index shared by mPages and mTabs, which both keep the order live, all-day, look.
	 */
	private int mCurrentPage = 0;
	LiveFragment liveFragment;
	LiveRoomFragment liveAllDayFragment;
	LiveLookFragment liveLookFragment;
	private Fragment[] mPages;
	private TextView[] mTabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_live, container, false);
		mTabs = new TextView[] { (TextView) view.findViewById(R.id.main_live_tab_live),
				(TextView) view.findViewById(R.id.main_live_tab_allday), (TextView) view.findViewById(R.id.main_live_tab_look) };
		for (TextView tab : mTabs) {
			tab.setOnClickListener(this);
		}
		liveFragment = new LiveFragment();
		// The all-day page is a LiveRoomFragment fixed to room id "1288".
		liveAllDayFragment = LiveRoomFragment.newInstance("1288");
		liveLookFragment = new LiveLookFragment();
		mPages = new Fragment[] { liveFragment, liveAllDayFragment, liveLookFragment };
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		for (Fragment page : mPages) {
			transaction.add(R.id.main_live_container, page);
		}
		// The add transaction is passed to showPage, which applies show and hide to it and commits
		// it once.
		showPage(transaction);
		return view;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < mTabs.length; i++) {
			if (v == mTabs[i]) {
				changeFragment(i);
			}
		}
	}

	/**
	 * 切到第 index 页（0 直播，1 24小时，2 回看），离开的页停止播放
	 */
	public void changeFragment(int index) {
		// Tapping the current tab again does nothing, so its video is not paused.
		if (index == mCurrentPage) {
			return;
		}
		closeNewsVideo();
		mCurrentPage = index;
		// mPages is null before onCreateView, and then only the index is stored. onCreateView
		// later shows that page.
		if (mPages != null) {
			showPage(getChildFragmentManager().beginTransaction());
		}
	}

	private void showPage(FragmentTransaction transaction) {
		for (int i = 0; i < mPages.length; i++) {
			if (i == mCurrentPage) {
				transaction.show(mPages[i]);
			} else {
				transaction.hide(mPages[i]);
			}
			mTabs[i].setTextColor(getResources().getColor(i == mCurrentPage ? R.color.red : R.color.black));
		}
		// commitAllowingStateLoss lets the switch go through even after state is saved, at the
		// risk that it is not restored.
		transaction.commitAllowingStateLoss();
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	public void closeNewsVideo() {
		if (mPages != null) {
			liveFragment.closeVideo();
			liveAllDayFragment.closeVideo();
			liveLookFragment.closeVideo();
		}
	}

	public void slideUp() {
		if (liveFragment != null) {
			liveFragment.slideUp();
		}
	}
}
