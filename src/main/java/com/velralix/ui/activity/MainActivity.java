package com.velralix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralix.base.BaseVideoActivity;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.ScriptionItem;
import com.velralix.bean.ScriptionList;
import com.velralix.bean.SlideMenuItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.MainSlideAdapter;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.ui.fragment.MainNewsFragment;
import com.velralix.ui.fragment.RevelationsFragment;
import com.velralix.ui.fragment.UserPortalFragment;
import com.velralix.utils.aq;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部五个标签（资讯、直播、电视、爆料、我的）、标题栏与侧滑菜单
 */
public class MainActivity extends BaseVideoActivity {

	public View mBottomNews, mBottomLive, mBottomTV, mBottomNewsBreak, mBottomMy;
	ImageView mBottomImgNews, mBottomImgLive, mBottomImgTV, mBottomImgNewsBreaks, mButtomImgMy;
	TextView mBottomTxtNews, mBottomTxtLive, mBottomTxtTV, mBottomTxtNewsBreaks, mBottomTxtMy;
	public ViewPager loopPageAdapter;
	LinearLayout titleLL, titleLL2, titleLL3;
	TextView mTxtTitle;
	View mSlideBase, touchView, bottom_ll, mTitleBar;
	RecyclerView mSlideListView, mFaxianListView;
	MainSlideAdapter mSlideAdapter;
	ScriptionList scriptionList;
	String userData;
	List<Fragment> fragmentList = new ArrayList<Fragment>();
	public MainLiveFragment mainLiveFragment;
	public boolean isNewsFull = false;
	public boolean isLiveAllDayFull = false;

	private BroadcastReceiver closeLayoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mSlideBase.setVisibility(View.GONE);
			touchView.setVisibility(View.GONE);
			bottom_ll.setVisibility(View.VISIBLE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication.setMainActivity(this);
		setRightFinsh(false);
		setContentView(R.layout.activity_main);
		registerReceiver(closeLayoutReceiver, new IntentFilter("CLOSELAYOUT"));
		mNetUtils.e(new MainActivity$1(this), mErrorListener);
	}

	@Override
	protected void initView() {
		mTitleBar = findViewById(R.id.main_title_bar);
		titleLL = (LinearLayout) findViewById(R.id.main_title_ll);
		titleLL2 = (LinearLayout) findViewById(R.id.main_title_ll2);
		titleLL3 = (LinearLayout) findViewById(R.id.main_title_ll3);
		mTxtTitle = (TextView) findViewById(R.id.main_title);
		loopPageAdapter = (ViewPager) findViewById(R.id.main_viewpager);
		bottom_ll = findViewById(R.id.main_bottom_ll);
		mBottomNews = findViewById(R.id.main_bottom_news);
		mBottomLive = findViewById(R.id.main_bottom_live);
		mBottomTV = findViewById(R.id.main_bottom_tv);
		mBottomNewsBreak = findViewById(R.id.main_bottom_breaks);
		mBottomMy = findViewById(R.id.main_bottom_my);
		mBottomImgNews = (ImageView) findViewById(R.id.main_bottom_news_img);
		mBottomImgLive = (ImageView) findViewById(R.id.main_bottom_live_img);
		mBottomImgTV = (ImageView) findViewById(R.id.main_bottom_tv_img);
		mBottomImgNewsBreaks = (ImageView) findViewById(R.id.main_bottom_breaks_img);
		mButtomImgMy = (ImageView) findViewById(R.id.main_bottom_my_img);
		mBottomTxtNews = (TextView) findViewById(R.id.main_bottom_news_txt);
		mBottomTxtLive = (TextView) findViewById(R.id.main_bottom_live_txt);
		mBottomTxtTV = (TextView) findViewById(R.id.main_bottom_tv_txt);
		mBottomTxtNewsBreaks = (TextView) findViewById(R.id.main_bottom_breaks_txt);
		mBottomTxtMy = (TextView) findViewById(R.id.main_bottom_my_txt);
		mSlideBase = findViewById(R.id.main_slide_base);
		touchView = findViewById(R.id.main_touch_view);
		mSlideListView = (RecyclerView) findViewById(R.id.main_slide_list);
		mFaxianListView = (RecyclerView) findViewById(R.id.main_slide_faxian);
		mSlideListView.setLayoutManager(new LinearLayoutManager(this));
		mFaxianListView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void initData() {
		mainLiveFragment = new MainLiveFragment();
		fragmentList.add(new MainNewsFragment());
		fragmentList.add(mainLiveFragment);
		fragmentList.add(new ColumnsAndChannelsFragment());
		fragmentList.add(new RevelationsFragment());
		fragmentList.add(new UserPortalFragment());
		loopPageAdapter.setOffscreenPageLimit(fragmentList.size());
		loopPageAdapter.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}

			@Override
			public int getCount() {
				return fragmentList.size();
			}
		});
	}

	@Override
	protected void setListener() {
		final View.OnClickListener newsTab = new MainActivity$14(this);
		mBottomNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean shown = loopPageAdapter.getCurrentItem() == 0;
				newsTab.onClick(v);
				if (shown) {
					((MainNewsFragment) fragmentList.get(0)).refresh();
				} else {
					((MainNewsFragment) fragmentList.get(0)).playVideo();
				}
			}
		});
		mBottomLive.setOnClickListener(new MainActivity$15(this));
		mBottomTV.setOnClickListener(new MainActivity$16(this));
		View.OnClickListener otherTab = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOtherTab(v == mBottomNewsBreak ? 3 : 4);
			}
		};
		mBottomNewsBreak.setOnClickListener(otherTab);
		mBottomMy.setOnClickListener(otherTab);
		touchView.setOnTouchListener(new MainActivity$10(this));
		findViewById(R.id.main_menu).setOnClickListener(new MainActivity$11(this));
		findViewById(R.id.main_slide_subscription).setOnClickListener(new MainActivity$12(this));
		findViewById(R.id.main_slide_search).setOnClickListener(new MainActivity$13(this));
	}

	/**
	 * 爆料、我的两个标签
	 */
	private void selectOtherTab(int page) {
		mBottomImgNews.setImageResource(R.drawable.tabbar_news);
		mBottomImgLive.setImageResource(R.drawable.tabbar_live);
		mBottomImgTV.setImageResource(R.drawable.tabbar_tv);
		mBottomImgNewsBreaks.setImageResource(page == 3 ? R.drawable.tabbar_bl_select : R.drawable.tabbar_bl);
		mButtomImgMy.setImageResource(page == 4 ? R.drawable.tabbar_me_select : R.drawable.tabbar_me);
		TextView[] texts = { mBottomTxtNews, mBottomTxtLive, mBottomTxtTV, mBottomTxtNewsBreaks, mBottomTxtMy };
		for (int i = 0; i < texts.length; i++) {
			texts[i].setTextColor(getResources().getColor(i == page ? R.color.red : R.color.black));
		}
		loopPageAdapter.setCurrentItem(page);
		titleLL.setVisibility(View.GONE);
		titleLL2.setVisibility(View.GONE);
		titleLL3.setVisibility(View.GONE);
		((MainNewsFragment) fragmentList.get(0)).closeNewsVideo();
		mainLiveFragment.closeNewsVideo();
		((ColumnsAndChannelsFragment) fragmentList.get(2)).updateNewsVideos();
		((ColumnsAndChannelsFragment) fragmentList.get(2)).closeNewsVideo();
		if (page == 4) {
			((RevelationsFragment) fragmentList.get(3)).goneView();
		}
	}

	/**
	 * 切到直播标签后，直播页回到顶部并刷新
	 */
	public void onClickSlideUp() {
		mainLiveFragment.slideUp();
	}

	/**
	 * 新闻视频全屏时隐藏标题栏与底部标签栏
	 */
	public void hideSearch(boolean show) {
		mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
		bottom_ll.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public boolean getIsLive() {
		return loopPageAdapter.getCurrentItem() == 1 && mainLiveFragment.getCurrentPage() == 0;
	}

	public boolean getIsLiveBack() {
		return loopPageAdapter.getCurrentItem() == 1 && mainLiveFragment.getCurrentPage() == 2;
	}

	public void setShareUtil(NewsHomeModuleItem item) {
		mModuleItem = item;
		mShareUtil = new aq(item, this);
	}

	MySubscriptionItem changeToItem(ScriptionItem item) {
		MySubscriptionItem subscriptionItem = new MySubscriptionItem();
		subscriptionItem.setAppclassid(item.getAppclassid());
		subscriptionItem.setTitle(item.getTitle());
		return subscriptionItem;
	}

	static SlideMenuItem changeToSlideMenuItem(MySubscriptionItem item) {
		SlideMenuItem menuItem = new SlideMenuItem();
		menuItem.setAppclassid(item.getAppclassid());
		menuItem.setTitle(item.getTitle());
		return menuItem;
	}

	@Override
	public void onBackPressed() {
		if (mSlideBase.getVisibility() == View.VISIBLE) {
			closeLayoutReceiver.onReceive(this, null);
		} else if (VelralixApplication.isChannelFragmentFull || isNewsFull) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeLayoutReceiver);
		if (mApplication.getMainActivity() == this) {
			mApplication.setMainActivity(null);
		}
		super.onDestroy();
	}
}
