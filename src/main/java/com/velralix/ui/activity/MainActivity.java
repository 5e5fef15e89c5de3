/*
 * Runs the home screen: a five-page ViewPager over fixed fragment instances, a five-tab bottom
 * bar, three alternative title rows and a side menu. Each tab handler recolors icons and labels,
 * moves the pager, shows at most one title row and calls the other pages' closeNewsVideo by
 * casting fragmentList entries, so the slot order set in initData is a shared contract. The menu's
 * open state is the visibility of mSlideBase, touchView and bottom_ll, flipped together. Opening
 * the menu requests the menu list and the catalogue, and the catalogue response then requests the
 * subscribed ids; the list and id responses each build a new adapter.
 */
package com.velralix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.base.BaseVideoActivity;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.MyScriptionItem;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.ScriptionItem;
import com.velralix.bean.ScriptionList;
import com.velralix.bean.ScriptionSubList;
import com.velralix.bean.SlideMenuItem;
import com.velralix.c.OnItemClickListener;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.MainFaxianAdapter;
import com.velralix.ui.adapter.MainSlideAdapter;
import com.velralix.ui.fragment.ColumnsAndChannelsFragment;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.ui.fragment.MainNewsFragment;
import com.velralix.ui.fragment.RevelationsFragment;
import com.velralix.ui.fragment.UserPortalFragment;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.AppUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：底部五个标签（资讯、直播、电视、爆料、我的）、标题栏与侧滑菜单
 */
public class MainActivity extends BaseVideoActivity {

	/**
	 * Bottom tab containers for pages 0 to 4 in order; news, live and TV each get their own
	 * listener, while breaks and my share one that tells them apart by identity.
	 */
	public View mBottomNews, mBottomLive, mBottomTV, mBottomNewsBreak, mBottomMy;
	ImageView mBottomImgNews, mBottomImgLive, mBottomImgTV, mBottomImgNewsBreaks, mButtomImgMy;
	TextView mBottomTxtNews, mBottomTxtLive, mBottomTxtTV, mBottomTxtNewsBreaks, mBottomTxtMy;
	/**
	 * Page index equals fragmentList index; getIsLive and getIsLiveBack test it for page 1.
	 */
	public ViewPager mViewPager;
	/**
	 * Title rows for pages 0, 1 and 2; a tab click shows at most one of them, and pages 3 and 4
	 * hide all three.
	 */
	LinearLayout titleLL, titleLL2, titleLL3;
	/**
	 * Shared title text whose color and underline each of the three title-row tab handlers
	 * recomputes.
	 */
	TextView mTxtTitle;
	/**
	 * Side menu state: open means mSlideBase and touchView visible and bottom_ll gone, and every
	 * close path in this class sets the reverse of all three.
	 */
	View mSlideBase, touchView, bottom_ll, mTitleBar;
	RecyclerView mSlideListView, mFaxianListView;
	/**
	 * Replaced by each menu-list response; null until the first one arrives.
	 */
	MainSlideAdapter mSlideAdapter;
	/**
	 * Catalogue from the most recent getAllColumns response; overwritten each time that request
	 * succeeds.
	 */
	ScriptionList scriptionList;
	/**
	 * Reset on every menu toggle click and sent with getSubscribedIds; it is read from the
	 * activity inside the nested callback, so a later click can change it before that request is
	 * made.
	 */
	String userData;
	/**
	 * Slot order is fixed by initData: 0 MainNewsFragment, 1 MainLiveFragment, 2
	 * ColumnsAndChannelsFragment, 3 RevelationsFragment, 4 UserPortalFragment. Handlers cast by
	 * index, many outside a try, so reordering or inserting a page makes them throw
	 * ClassCastException.
	 */
	List<Fragment> fragmentList = new ArrayList<Fragment>();
	/**
	 * Same instance as fragmentList slot 1; getIsLive, getIsLiveBack, onClickSlideUp and
	 * selectOtherTab use it directly.
	 */
	public MainLiveFragment mainLiveFragment;
	/**
	 * isNewsFull is read by onBackPressed: while it is true, back only forces portrait.
	 */
	public boolean isNewsFull = false;
	public boolean isLiveAllDayFull = false;

	/**
	 * Closes the side menu when a CLOSELAYOUT broadcast arrives; onBackPressed also calls
	 * onReceive directly with a null intent, which works because neither argument is read.
	 */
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
		// Registers this instance with the application; onDestroy clears the registration only if
		// it still points here, so a newer MainActivity stays registered.
		mApplication.setMainActivity(this);
		setRightFinsh(false);
		setContentView(R.layout.activity_main);
		// Matches the action that the side-menu item clicks broadcast; unregistered in onDestroy.
		registerReceiver(closeLayoutReceiver, new IntentFilter("CLOSELAYOUT"));
		// Version check; UpdateCheckListener decides whether to show the update dialog, and
		// failures go to the shared mErrorListener.
		mNetUtils.getVersion(new UpdateCheckListener(this), mErrorListener);
	}

	/**
	 * Looks up every view the handlers use; setListener dereferences these fields, so it depends
	 * on this lookup having run first.
	 */
	@Override
	protected void initView() {
		mTitleBar = findViewById(R.id.main_title_bar);
		titleLL = (LinearLayout) findViewById(R.id.main_title_ll);
		titleLL2 = (LinearLayout) findViewById(R.id.main_title_ll2);
		titleLL3 = (LinearLayout) findViewById(R.id.main_title_ll3);
		mTxtTitle = (TextView) findViewById(R.id.main_title);
		mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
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
		// Both lists get vertical layout managers here; their adapters arrive only with the menu
		// responses.
		mSlideListView.setLayoutManager(new LinearLayoutManager(this));
		mFaxianListView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void initData() {
		// Kept in a field as well as in slot 1 so the live-specific calls need no cast.
		mainLiveFragment = new MainLiveFragment();
		fragmentList.add(new MainNewsFragment());
		fragmentList.add(mainLiveFragment);
		fragmentList.add(new ColumnsAndChannelsFragment());
		fragmentList.add(new RevelationsFragment());
		fragmentList.add(new UserPortalFragment());
		// The limit equals the page count, 5, so no page is ever far enough from the current one
		// to be destroyed, and the index-based calls in the handlers reach fragments that keep
		// their views.
		mViewPager.setOffscreenPageLimit(fragmentList.size());
		// getItem returns the prebuilt instance at that index instead of creating one.
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

	/**
	 * Attaches the tab, menu, search and subscription handlers; fragmentList and mainLiveFragment
	 * must already be filled by initData for the first tab click to work.
	 */
	@Override
	protected void setListener() {
		// Kept in a final local so the wrapper below can run the shared tab switch and then its
		// own refresh or playVideo step.
		final View.OnClickListener newsTab = new NewsTabClickListener(this);
		mBottomNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// shown is read before newsTab moves the pager: a tap while page 0 is already
				// current calls refresh, a tap from any other page calls playVideo.
				boolean shown = mViewPager.getCurrentItem() == 0;
				newsTab.onClick(v);
				if (shown) {
					((MainNewsFragment) fragmentList.get(0)).refresh();
				} else {
					((MainNewsFragment) fragmentList.get(0)).playVideo();
				}
			}
		});
		mBottomLive.setOnClickListener(new LiveTabClickListener(this));
		mBottomTV.setOnClickListener(new TvTabClickListener(this));
		// Shared by breaks and my: the breaks view maps to page 3, any other view to page 4.
		View.OnClickListener otherTab = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOtherTab(v == mBottomNewsBreak ? 3 : 4);
			}
		};
		mBottomNewsBreak.setOnClickListener(otherTab);
		mBottomMy.setOnClickListener(otherTab);
		// touchView is visible only while the menu is open, so a touch on it closes the menu.
		touchView.setOnTouchListener(new CloseSlideMenuTouchListener(this));
		findViewById(R.id.main_menu).setOnClickListener(new SlideMenuToggleListener(this));
		findViewById(R.id.main_slide_subscription).setOnClickListener(new SubscriptionClickListener(this));
		findViewById(R.id.main_slide_search).setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * 爆料、我的两个标签
	 */
	private void selectOtherTab(int page) {
		// Resets the news, live and TV icons and selects the icon for page; example page 3: breaks
		// icon selected, my icon plain.
		mBottomImgNews.setImageResource(R.drawable.tabbar_news);
		mBottomImgLive.setImageResource(R.drawable.tabbar_live);
		mBottomImgTV.setImageResource(R.drawable.tabbar_tv);
		mBottomImgNewsBreaks.setImageResource(page == 3 ? R.drawable.tabbar_bl_select : R.drawable.tabbar_bl);
		mButtomImgMy.setImageResource(page == 4 ? R.drawable.tabbar_me_select : R.drawable.tabbar_me);
		TextView[] texts = { mBottomTxtNews, mBottomTxtLive, mBottomTxtTV, mBottomTxtNewsBreaks, mBottomTxtMy };
		// Label colors go by array index, so texts must stay in page order; for page 4 only
		// texts[4], the my label, turns red.
		for (int i = 0; i < texts.length; i++) {
			texts[i].setTextColor(getResources().getColor(i == page ? R.color.red : R.color.black));
		}
		mViewPager.setCurrentItem(page);
		// Pages 3 and 4 have no title row, so all three rows are hidden.
		titleLL.setVisibility(View.GONE);
		titleLL2.setVisibility(View.GONE);
		titleLL3.setVisibility(View.GONE);
		((MainNewsFragment) fragmentList.get(0)).closeNewsVideo();
		// Together with the call above and the two below, closes the news, live and TV videos;
		// slot 2 runs updateNewsVideos before its close.
		mainLiveFragment.closeNewsVideo();
		((ColumnsAndChannelsFragment) fragmentList.get(2)).updateNewsVideos();
		((ColumnsAndChannelsFragment) fragmentList.get(2)).closeNewsVideo();
		// Only switching to page 4 hides RevelationsFragment's view; switching to page 3 leaves it
		// as it was.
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
		// true shows both the title bar and the bottom bar, false hides both; the side menu and
		// title rows are untouched.
		mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
		bottom_ll.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public boolean getIsLive() {
		// True only while the live page is current and the live fragment reports its page 0.
		return mViewPager.getCurrentItem() == 1 && mainLiveFragment.getCurrentPage() == 0;
	}

	public boolean getIsLiveBack() {
		// Same as getIsLive but for the live fragment's page 2.
		return mViewPager.getCurrentItem() == 1 && mainLiveFragment.getCurrentPage() == 2;
	}

	public void setShareUtil(NewsHomeModuleItem item) {
		// Replaces both the stored item and its ShareUtils on every call.
		mModuleItem = item;
		mShareUtil = new ShareUtils(item, this);
	}

	/**
	 * Copies only appclassid and title; other fields of the new item are left unset.
	 */
	MySubscriptionItem changeToItem(ScriptionItem item) {
		MySubscriptionItem subscriptionItem = new MySubscriptionItem();
		subscriptionItem.setAppclassid(item.getAppclassid());
		subscriptionItem.setTitle(item.getTitle());
		return subscriptionItem;
	}

	/**
	 * Static so the static listener classes can call it; like changeToItem it carries only
	 * appclassid and title.
	 */
	static SlideMenuItem changeToSlideMenuItem(MySubscriptionItem item) {
		SlideMenuItem menuItem = new SlideMenuItem();
		menuItem.setAppclassid(item.getAppclassid());
		menuItem.setTitle(item.getTitle());
		return menuItem;
	}

	@Override
	public void onBackPressed() {
		// Order matters: an open side menu closes first, then a full-screen page returns to
		// portrait, and only otherwise does back leave the activity.
		if (mSlideBase.getVisibility() == View.VISIBLE) {
			closeLayoutReceiver.onReceive(this, null);
		} else if (VelralixApplication.isChannelFragmentFull || isNewsFull) {
			// Neither flag is cleared here, so back keeps forcing portrait for as long as one
			// stays true.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(closeLayoutReceiver);
		if (mApplication.getMainActivity() == this) {
			mApplication.setMainActivity(null);
		}
		super.onDestroy();
	}

	// 检查更新
	static class UpdateCheckListener implements Response.Listener<JSONObject> {
		final MainActivity activity;

		UpdateCheckListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		public void onResponse(JSONObject response) {
			// version starts as the installed version name and downUrl as empty; if getString
			// throws for android-version, both keep these values, and if only android-download is
			// missing, version is updated while downUrl stays empty.
			String version = AppUtils.getVersionName(this.activity.mContext);// 版本号
			String downUrl = "";// 新版本地址

			try {
				version = response.getString("android-version");
				downUrl = response.getString("android-download");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// AppUtils.isNetworkConnected must return true and mSpUtils.isUpdatePrompt() must also return true before UpdateUtils gets the download
			// address.
			if (AppUtils.isNewerVersion(this.activity.mContext, version)) {
				// Reached only when isNewerVersion accepts the fetched version; the dialog then
				// also needs isUpdatePrompt to be true, and receives downUrl as read above.
				if (this.activity.mSpUtils.isUpdatePrompt()) {
					UpdateUtils.getInstance().showUpdateDialog(this.activity.mContext, downUrl);
				}
			}
		}
	}

	static class CloseSlideMenuTouchListener implements View.OnTouchListener {
		final MainActivity activity;

		CloseSlideMenuTouchListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		/**
		 * Closes the side menu and brings back the bottom bar. Returning true consumes the touch.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			// Sets the same three views as closeLayoutReceiver, in a different order that has no
			// effect on the result.
			this.activity.mSlideBase.setVisibility(View.GONE);
			this.activity.bottom_ll.setVisibility(View.VISIBLE);
			this.activity.touchView.setVisibility(View.GONE);
			return true;
		}
	}

	/**
	 * Toggles the side menu. Opening it also requests the menu list, the subscription catalogue and
	 * the user's own subscriptions.
	 */
	static class SlideMenuToggleListener implements View.OnClickListener {
		final MainActivity activity;

		SlideMenuToggleListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//侧滑点击
			if (UserManager.getUser() != null) {
				// userData is refreshed on every click and becomes an empty string when UserManager.getUser()
				// returns null.
				this.activity.userData = UserManager.getUser().getDataStr();
			} else {
				this.activity.userData = "";
			}
			// A click while the menu is open only hides it and sends no requests.
			if (this.activity.mSlideBase.getVisibility() == View.VISIBLE) {
				this.activity.mSlideBase.setVisibility(View.GONE);
				this.activity.touchView.setVisibility(View.GONE);
				this.activity.bottom_ll.setVisibility(View.VISIBLE);
				return;
			}
			// Opening flips the three views into the open state, then sends the requests.
			this.activity.mSlideBase.setVisibility(View.VISIBLE);
			this.activity.bottom_ll.setVisibility(View.GONE);
			this.activity.touchView.setVisibility(View.VISIBLE);
			// Each response builds a new MainSlideAdapter from its own infos list, so the click
			// listener below reads the list that adapter was built from.
			this.activity.mNetUtils.getSlideMenu(new Response.Listener<JSONObject>() {
				public void onResponse(JSONObject response) {
					// A fresh list per response; a response with no class array throws
					// JSONException and leaves it empty.
					List<SlideMenuItem> infos = new ArrayList();// 侧滑数据
					try {
						// A JSON error keeps the items parsed before it, and the adapter is still
						// built from them.
						JSONArray list = response.getJSONArray("class");
						// Each element is re-serialized and parsed on its own into a
						// SlideMenuItem.
						for (int i = 0; i < list.length(); i++) {
							infos.add(JsonUtils.fromJson(list.get(i).toString(), SlideMenuItem.class));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The new adapter replaces the previous one only after a response arrives; the
					// existing list stays visible until then.
					SlideMenuToggleListener.this.activity.mSlideAdapter = new MainSlideAdapter(infos);
					SlideMenuToggleListener.this.activity.mSlideAdapter.setOnItemClick(new OnItemClickListener() {
						public void onItemClick(View v, int position) {
							// Exceptions from the casts or indexes are swallowed so the item still
							// opens. Slot 1 must hold MainLiveFragment and slot 2
							// ColumnsAndChannelsFragment.
							try {
								((MainLiveFragment) SlideMenuToggleListener.this.activity.fragmentList.get(1)).closeNewsVideo();
								((ColumnsAndChannelsFragment) SlideMenuToggleListener.this.activity.fragmentList.get(2)).updateNewsVideos();
								((ColumnsAndChannelsFragment) SlideMenuToggleListener.this.activity.fragmentList.get(2)).closeNewsVideo();
							} catch (Exception e) {
							}
							// position indexes infos, so the adapter must show the items in the same
							// order.
							SlideMenuItem item = infos.get(position);
							// The broadcast reaches closeLayoutReceiver, which closes the menu.
							SlideMenuToggleListener.this.activity.mContext.sendBroadcast(new Intent("CLOSELAYOUT"));
							// Opens the detail page with the tapped item under the key
							// subscriptionItem.
							SlideMenuToggleListener.this.activity.mContext.startAnimActivityByBean(SlideSubscriptionDetailActivity.class, "subscriptionItem", item);
						}
					});
					// Setting the adapter last means the list changes only after parsing finishes,
					// whether or not it failed part way.
					SlideMenuToggleListener.this.activity.mSlideListView.setAdapter(SlideMenuToggleListener.this.activity.mSlideAdapter);
				}
			}, new Response.ErrorListener() {
				// A failed menu request leaves the previous adapter in place.
				public void onErrorResponse(VolleyError error) {
				}
			});
			// userData was just set to getDataStr's result or to an empty string, so this check
			// skips the catalogue and subscription requests only when getDataStr returned null.
			if (this.activity.userData != null) {
				this.activity.mNetUtils.getAllColumns(new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						// The catalogue is parsed from the whole response text; the sublist is
						// taken into a final local so the nested callback filters this response's
						// catalogue.
						String dataStr = response.toString();
						SlideMenuToggleListener.this.activity.scriptionList = JsonUtils.fromJson(dataStr, ScriptionList.class);
						final ArrayList<ScriptionSubList> sublist = SlideMenuToggleListener.this.activity.scriptionList.getSublist();
						// This request is nested in the catalogue response because the filter below
						// needs sublist.
						SlideMenuToggleListener.this.activity.mNetUtils.getSubscribedIds(SlideMenuToggleListener.this.activity.userData, new Response.Listener<JSONObject>() {
							public void onResponse(JSONObject response) {
								String appclassids = ((MyScriptionItem) JsonUtils.fromJson(response.toString(), MyScriptionItem.class)).getAppclassids();
								final List<MySubscriptionItem> list = new ArrayList();
								// Null or empty appclassids gives an empty list. Matching is by whole
								// comma-separated id, so an id "1" does not match "12,13".
								if (!(appclassids == null || appclassids.equals(""))) {
									// Example: appclassids "7,3" with modules 3, 5 and 7 in that
									// catalogue order gives list 3, 7, since output follows the
									// catalogue, not the id string; a module listed under two
									// sublists is added twice.
									for (int i = 0; i < sublist.size(); i++) {
										ScriptionSubList subList = sublist.get(i);
										for (int j = 0; j < subList.getModules().size(); j++) {
											ScriptionItem item = subList.getModules().get(j);
											// The id string is split again for every module.
											if (Arrays.asList(appclassids.split(",")).contains(item.getAppclassid())) {
												list.add(SlideMenuToggleListener.this.activity.changeToItem(item));
											}
										}
									}
								}
								// Built even for an empty list, which clears the previous
								// subscriptions from view.
								final MainFaxianAdapter adapter = new MainFaxianAdapter(list);
								SlideMenuToggleListener.this.activity.mFaxianListView.setAdapter(adapter);

								// Positions index list, which is the list the adapter was built from.
								adapter.setOnItemClick(new OnItemClickListener() {
									// The casts are wrapped in a try as in the menu list, so a
									// wrong slot type does not stop the page from opening.
									public void onItemClick(View v, int position) {
										try {
											((MainLiveFragment) SlideMenuToggleListener.this.activity.fragmentList.get(1)).closeNewsVideo();
											((ColumnsAndChannelsFragment) SlideMenuToggleListener.this.activity.fragmentList.get(2)).updateNewsVideos();
											((ColumnsAndChannelsFragment) SlideMenuToggleListener.this.activity.fragmentList.get(2)).closeNewsVideo();
										} catch (Exception e) {
										}
										// Converts to the SlideMenuItem that the detail page
										// receives, carrying only appclassid and title.
										SlideMenuItem item = MainActivity.changeToSlideMenuItem(list.get(position));
										// As with menu items, the broadcast closes the side menu.
										SlideMenuToggleListener.this.activity.mContext.sendBroadcast(new Intent("CLOSELAYOUT"));
										SlideMenuToggleListener.this.activity.mContext.startAnimActivityByBean(SlideSubscriptionDetailActivity.class, "subscriptionItem", item);
									}
								});
							}
						}, new Response.ErrorListener() {
							// A failed request leaves the previous subscription list in place.
							public void onErrorResponse(VolleyError error) {
							}
						});
					}
				}, this.activity.mErrorListener);
			}
		}
	}

	/**
	 * Opens the subscription page; unlike search, it leaves the side menu open and calls no
	 * fragment.
	 */
	static class SubscriptionClickListener implements View.OnClickListener {
		final MainActivity activity;

		SubscriptionClickListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//订阅
			Intent intent = new Intent();
			intent.setClass(this.activity.mContext, NewAddSubscription3Activity.class);
			this.activity.mContext.startActivity(intent);
		}
	}

	/**
	 * Calls closeNewsVideo on slots 1 and 2 (not the news page), opens search, then closes the
	 * side menu.
	 */
	static class SearchClickListener implements View.OnClickListener {
		final MainActivity activity;

		SearchClickListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//搜索
			try {
				((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
				((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
				((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
			} catch (Exception e) {
			}
			this.activity.startAnimActivity(SearchMainActivity.class);
			// The side menu is hidden afterwards, as in the touch handler.
			this.activity.mSlideBase.setVisibility(View.GONE);
			this.activity.touchView.setVisibility(View.GONE);
			this.activity.bottom_ll.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Selects the news tab: page 0, red news label and the titleLL title row.
	 */
	static class NewsTabClickListener implements View.OnClickListener {
		final MainActivity activity;

		NewsTabClickListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//点击资讯图标
			this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news_select));
			this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live));
			this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv));
			this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
			this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));

			this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

			// The fragment casts at the end run outside a try. Slots 1, 2 and 3 must hold
			// MainLiveFragment, ColumnsAndChannelsFragment and RevelationsFragment.
			this.activity.mViewPager.setCurrentItem(0);
			// Only the other tabs' backgrounds are cleared. This tab's background is left as it is.
			this.activity.mBottomLive.setBackground(null);
			// mBottomMy's background is not touched by any of the tab handlers.
			this.activity.mBottomTV.setBackground(null);
			this.activity.mBottomNewsBreak.setBackground(null);
			this.activity.titleLL.setVisibility(View.VISIBLE);
			this.activity.titleLL2.setVisibility(View.GONE);
			this.activity.titleLL3.setVisibility(View.GONE);
			// isWhite stays true only when no child of titleLL has white text. In
			// that case mTxtTitle gets the underline and white text; otherwise it gets no underline
			// and gray text.
			boolean isWhite = true;
			// Every child is cast to TfTextView; example: children colored white and gray make
			// isWhite false, so mTxtTitle turns gray without the underline.
			for (int titleIndex = 0; titleIndex < this.activity.titleLL.getChildCount(); titleIndex++) {
				if (((TfTextView) this.activity.titleLL.getChildAt(titleIndex)).getCurrentTextColor() == Color.WHITE) {
					isWhite = false;
				}
			}
			if (isWhite) {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
				// The width is 45 px per character. A 4-character title gives a 180 by 5 px bar.
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.WHITE);
			} else {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
				// Same bounds as the underline case, so both drawables take the same space under
				// the title.
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.GRAY);
			}
			((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
			((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
			((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
			((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
		}
	}

	/**
	 * Selects the live tab: page 1, red live label and the titleLL2 title row.
	 */
	static class LiveTabClickListener implements View.OnClickListener {
		final MainActivity activity;

		LiveTabClickListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//点击直播图标
			this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news));
			this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live_select));
			this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv));
			this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
			this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));

			this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

			// The fragment casts below run outside a try. Slots 0, 2 and 3 must hold MainNewsFragment,
			// ColumnsAndChannelsFragment and RevelationsFragment.
			this.activity.mViewPager.setCurrentItem(1);
			this.activity.titleLL.setVisibility(View.GONE);
			this.activity.titleLL2.setVisibility(View.VISIBLE);
			this.activity.titleLL3.setVisibility(View.GONE);
			// The live tab's own background is not cleared here.
			this.activity.mBottomNews.setBackground(null);
			this.activity.mBottomTV.setBackground(null);
			this.activity.mBottomNewsBreak.setBackground(null);
			// This white can be replaced by gray in the check below, which runs after the fragments
			// are stopped.
			this.activity.mTxtTitle.setTextColor(Color.WHITE);
			((MainNewsFragment) this.activity.fragmentList.get(0)).closeNewsVideo();
			((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).closeNewsVideo();
			((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
			((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
			// isWhite stays true only when no child of titleLL2 has white text. Only
			// then does the title keep white text and get the underline.
			boolean isWhite = true;
			// Same check as the news tab but over titleLL2; example: a row with no white child
			// keeps the title white and underlined.
			for (int titleIndex = 0; titleIndex < this.activity.titleLL2.getChildCount(); titleIndex++) {
				if (((TfTextView) this.activity.titleLL2.getChildAt(titleIndex)).getCurrentTextColor() == Color.WHITE) {
					isWhite = false;
				}
			}
			if (isWhite) {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
				// The width is 45 px per character. A 3-character title gives 135 by 5 px.
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.WHITE);
			} else {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
				// An underline-free drawable of the same size keeps the title's layout the same in
				// both branches.
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.GRAY);
			}
			// onClickSlideUp runs last, after the title styling. Of these handlers, only the live tab
			// calls it.
			this.activity.onClickSlideUp();
		}
	}

	/**
	 * Selects the TV tab: page 2, red TV label and the titleLL3 title row.
	 */
	static class TvTabClickListener implements View.OnClickListener {
		final MainActivity activity;

		TvTabClickListener(MainActivity mainActivity) {
			this.activity = mainActivity;
		}

		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			//点击tv图标
			this.activity.mBottomImgNews.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_news));
			this.activity.mBottomImgLive.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_live));
			this.activity.mBottomImgTV.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_tv_select));
			this.activity.mBottomImgNewsBreaks.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_bl));
			this.activity.mButtomImgMy.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tabbar_me));
			this.activity.mBottomTxtNews.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtLive.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtTV.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.activity.mBottomTxtNewsBreaks.setTextColor(this.activity.getResources().getColor(R.color.black));
			this.activity.mBottomTxtMy.setTextColor(this.activity.getResources().getColor(R.color.black));

			// The fragment casts below run outside a try. Slots 0, 1 and 3 must hold MainNewsFragment,
			// MainLiveFragment and RevelationsFragment. Slot 2 gets updateNewsVideos and is not closed.
			this.activity.mViewPager.setCurrentItem(2);
			// Only the TV title row stays visible.
			this.activity.titleLL.setVisibility(View.GONE);
			this.activity.titleLL2.setVisibility(View.GONE);
			this.activity.titleLL3.setVisibility(View.VISIBLE);
			// The TV tab's own background is not cleared here.
			this.activity.mBottomNews.setBackground(null);
			this.activity.mBottomLive.setBackground(null);
			this.activity.mBottomNewsBreak.setBackground(null);
			// This white can be replaced by gray in the check below.
			this.activity.mTxtTitle.setTextColor(Color.WHITE);
			((MainNewsFragment) this.activity.fragmentList.get(0)).closeNewsVideo();
			((MainLiveFragment) this.activity.fragmentList.get(1)).closeNewsVideo();
			((ColumnsAndChannelsFragment) this.activity.fragmentList.get(2)).updateNewsVideos();
			((RevelationsFragment) this.activity.fragmentList.get(3)).goneView();
			// isWhite stays true only when no child of titleLL3 has white text.
			// Otherwise the title turns gray and has no underline.
			boolean isWhite = true;
			// Same check over titleLL3; its result overrides the white set above.
			for (int titleIndex = 0; titleIndex < this.activity.titleLL3.getChildCount(); titleIndex++) {
				if (((TfTextView) this.activity.titleLL3.getChildAt(titleIndex)).getCurrentTextColor() == Color.WHITE) {
					isWhite = false;
				}
			}
			if (isWhite) {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_underline);
				// The width is 45 px per character. A 2-character title gives 90 by 5 px.
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.WHITE);
			} else {
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.main_nounderline);
				drawable.setBounds(0, 0, this.activity.mTxtTitle.length() * 45, 5);
				this.activity.mTxtTitle.setCompoundDrawables(null, null, null, drawable);
				this.activity.mTxtTitle.setTextColor(Color.GRAY);
			}
		}
	}
}
