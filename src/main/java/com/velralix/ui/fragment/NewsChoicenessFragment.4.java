package com.velralix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.velralix.base.BaseFragment;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.ModuleListItemNulti;
import com.velralix.bean.NewsHomeModule;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.DetailActivity_;
import com.velralix.ui.activity.FineStyleActivity_;
import com.velralix.ui.activity.LiveNewsDetailActivity_;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.autoscrollview.VerticalPager;
import com.velralix.ui.view.video.MainVideoController;
import com.velralix.utils.o;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.danmaku.ijk.media.widget.VideoView;

public class NewsChoicenessFragment extends BaseFragment implements
		OnPageChangeListener, OnClickListener {

	// 头界面
	private ArrayList<View> headListViews;
	private VoteHolder mVoteHolder;

	// 消息栏
	private ArrayList<View> messageListViews;

	private Typeface typeFace;

	// 界面原件持有器 列表Item
	private ListHolder listHolder;
	ArrayList<View> buttonList;

	/**
	 * Holds the views of the single-item module. singleSelectId starts at 0.
	 */
	class SingHolder {
		// 容器1 2 3
		RelativeLayout singleItemRL2;
		RelativeLayout singleItemRL3;
		// 底部
		TextView singleTop;
		TextView singleBottom;
		ImageView singleIcon;
		// 主直播
		RelativeLayout mainSingleLive;
		ImageView singLiveImg1;
		ImageView singLiveImg2;
		ImageView singLiveImg3;
		TfTextView singLiveTit;
		TfTextView singLiveTime;
		TfTextView singLiveAction;
		ImageView singLiveShare;
		List<ImageView> singImageList;
		List<ImageView> singPointList;
		// 播放视频
		RelativeLayout singleCal;
		int singleSelectId = 0;
		ImageView singBG;
		ImageView shareIcon;
		ImageView singleVideoPlayer;
		VideoView singlVideoView;
		MainVideoController singleVideoViewControl;
		LinearLayout singleLoading;

		private SingHolder() {
		}
	}

	/**
	 * Fills up to four hot slots from the list. If the first item's headline is above zero, it is
	 * skipped because it is shown elsewhere, and slots take items from index 1. Otherwise slots
	 * take items from index 0. The list must not be empty, and every slot list must hold at least
	 * four views, as initHot builds them.
	 */
	private void initHotItem(ModuleList list,
			List<TfTextView> hotTitles, List<TfTextView> hotTimes,
			List<TfTextView> hotTypes, List<ImageView> hotpic,
			List<TfTextView> hotLength, List<ImageView> hotLeftSide,
			List<ImageView> hotTypeIcon) {

		int headLine = list.getList().size();
		boolean isHead = false;

		// Hides the unused row layouts before filling. With a headline, three items leave only two
		// slots. Without one, two items fill one row and one item fills a single slot.
		if (list.getList().get(0).getHeadline() > 0) {
			isHead = true;
			if (list.getList().size() == 3) {
				listHolder.mainHostll2.setVisibility(View.GONE);
			}
		} else {
			if (list.getList().size() == 2) {
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 1) {
				listHolder.hotRL2.setVisibility(View.INVISIBLE);
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 3) {
				listHolder.hotRL4.setVisibility(View.INVISIBLE);
			}
		}

		// 最多显示四条
		if (list.getList().size() >= 5) {
			headLine = 5;
			if (isHead == false) {
				headLine = headLine - 1;
			}
		}

		// The extra one offsets the loop starting at 1, so index = i - 1 still reaches the last
		// item.
		if (isHead == false) {
			headLine = headLine + 1;
		}
		// Worked counts: five or more items with a headline gives headLine 5, so i runs 1..4 and
		// reads items 1..4. Without a headline, 4 + 1 = 5, so i runs 1..4 and reads items 0..3.
		// Three items without a headline give 3 + 1 = 4, so items 0..2 fill slots 0..2 and the
		// fourth slot is made invisible.
		for (int i = 1; i < headLine; i++) {
			int index = i;
			if (isHead == false) {
				index = i - 1;
			}
			ModuleListItem hotItem = list.getList().get(index);

			// 视频长度 文件大小
			if (hotItem.getFilelength() == null
					|| hotItem.getFilelength().equals("")) {
				// Slot i - 1 is always the visible position, whatever item index is used.
				hotLength.get(i - 1).setVisibility(View.GONE);
			} else {
				hotLength.get(i - 1).setVisibility(View.VISIBLE);
				hotLength.get(i - 1).setText(hotItem.getFilelength());
			}

			// getKeyboard() must not be null. Only the text inside it may be empty, and then the
			// type label and its side marker are hidden.
			if (hotItem.getKeyboard().getText() == null
					|| hotItem.getKeyboard().getText().equals("")) {
				hotTypes.get(i - 1).setVisibility(View.GONE);
				hotLeftSide.get(i - 1).setVisibility(View.GONE);
			} else {
				hotTypes.get(i - 1).setText(hotItem.getKeyboard().getText());
			}
			// An empty icon, or a label other than these four, leaves the icon background as it
			// was.
			if (hotItem.getIcon() == null || hotItem.getIcon().equals("")) {

			} else {
				switch (hotItem.getIcon()) {
				case "推广":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.tuiguang_icon);
					break;
				case "正在直播":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.live_icon);
					break;
				case "推荐":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.tuijian_icon);
					break;
				case "独家":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.dujia_icon);
					break;
				}
			}
			hotTitles.get(i - 1).setText(hotItem.getTitle());
			hotTitles.get(i - 1).setTypeface(typeFace);

			// An empty result, for under a minute or unparsable, leaves the time text blank.
			String timeCount = timeDiff(hotItem.getNewstime());
			if (timeCount.equals("newtime")) {
				hotTimes.get(i - 1).setText(hotItem.getNewsdate());
			} else {
				hotTimes.get(i - 1).setText(timeCount);
			}

			RelativeLayout.LayoutParams pics = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Half screen width at 16:9, computed in integer order. For a width of 1080: 1080 / 2
			// = 540, then 540 * 9 / 16 = 303.
			pics.height = mActivity.mScreenWidth / 2 * 9 / 16;
			pics.width = mActivity.mScreenWidth / 2;

			hotpic.get(i - 1).setLayoutParams(pics);
			hotpic.get(i - 1).setScaleType(ScaleType.FIT_XY);
			o.a.a(hotItem.getTitlepic(), hotpic.get(i - 1), o.b);

			// Converted once per slot. The picture and the title listeners both open the same
			// item.
			final NewsHomeModuleItem newItem = changToNews(list.getList().get(
					index));

			hotpic.get(i - 1).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(),
									DetailActivity_.class);
							intent.putExtra("item", newItem);
							NewsChoicenessFragment.this.startActivity(intent);
						}
					});

			hotTitles.get(i - 1).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(),
									DetailActivity_.class);
							intent.putExtra("item", newItem);
							NewsChoicenessFragment.this.startActivity(intent);
						}
					});
		}

	}

	/**
	 * Builds each slot list once, in order 1 to 4. The list index is the slot number minus one,
	 * and later calls keep the same lists.
	 */
	private void initHot() {
		if (listHolder.hotTitles == null) {
			listHolder.hotTitles = new ArrayList<>();
			listHolder.hotTitles.add(listHolder.hotTitle1);
			listHolder.hotTitles.add(listHolder.hotTitle2);
			listHolder.hotTitles.add(listHolder.hotTitle3);
			listHolder.hotTitles.add(listHolder.hotTitle4);
		}

		if (listHolder.hotTimes == null) {
			listHolder.hotTimes = new ArrayList<>();
			listHolder.hotTimes.add(listHolder.hotTime1);
			listHolder.hotTimes.add(listHolder.hotTime2);
			listHolder.hotTimes.add(listHolder.hotTime3);
			listHolder.hotTimes.add(listHolder.hotTime4);
		}

		if (listHolder.hotTypes == null) {
			listHolder.hotTypes = new ArrayList<>();
			listHolder.hotTypes.add(listHolder.hotType1);
			listHolder.hotTypes.add(listHolder.hotType2);
			listHolder.hotTypes.add(listHolder.hotType3);
			listHolder.hotTypes.add(listHolder.hotType4);
		}

		if (listHolder.hotList == null) {
			listHolder.hotList = new ArrayList<>();
			listHolder.hotList.add(listHolder.hotpic1);
			listHolder.hotList.add(listHolder.hotpic2);
			listHolder.hotList.add(listHolder.hotpic3);
			listHolder.hotList.add(listHolder.hotpic4);
		}

		if (listHolder.hotLengths == null) {
			listHolder.hotLengths = new ArrayList<>();
			listHolder.hotLengths.add(listHolder.hotLength1);
			listHolder.hotLengths.add(listHolder.hotLength2);
			listHolder.hotLengths.add(listHolder.hotLength3);
			listHolder.hotLengths.add(listHolder.hotLength4);
		}

		if (listHolder.hotLeftSide == null) {
			listHolder.hotLeftSide = new ArrayList<>();
			listHolder.hotLeftSide.add(listHolder.hotSide1);
			listHolder.hotLeftSide.add(listHolder.hotSide2);
			listHolder.hotLeftSide.add(listHolder.hotSide3);
			listHolder.hotLeftSide.add(listHolder.hotSide4);
		}

		if (listHolder.hotTypeIcon == null) {
			listHolder.hotTypeIcon = new ArrayList<>();
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon1);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon2);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon3);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon4);
		}
	}

	/**
	 * 
	 * <p>
	 * Title: timeDiff
	 * </p>
	 * <p>
	 * Description:计算时间差
	 * </p>
	 */
	private String timeDiff(String time1) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String newsTime = "";
		String intime = "";
		// This parses outside the try, so a null, non-numeric or out-of-int-range time throws out
		// of this method instead of returning an empty string. The value is seconds since the
		// epoch.
		long time11 = Integer.parseInt(time1);
		try {
			Date now = new Date();
			String nowS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(now);
			// A time of 0 gives an empty string here. Parsing it then fails, is caught, and the
			// method returns "".
			intime = formatData("yyyy-MM-dd HH:mm:ss", time11);
			Date d1 = sdf.parse(nowS);
			Date d2 = sdf.parse(intime);

			// Both dates are round-tripped through the same pattern, so the difference is whole
			// seconds. Example: 26 hours gives days 1, so "1天前". 90 minutes gives hours 1, so
			// "1小时前". Under one minute, or a time in the future, leaves newsTime as "".
			long diff = d1.getTime() - d2.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24))
					/ (1000 * 60 * 60);
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60)) / (1000 * 60);
			if (days > 0) {
				newsTime = days + "天前";
			} else if (hours > 0) {
				newsTime = hours + "小时前";
			} else if (minutes > 0) {
				newsTime = minutes + "分钟前";
			}

			// Older than three days returns the marker "newtime", so callers show the stored news
			// date instead. One to three days keep the "N天前" form.
			if (days > 3) {
				newsTime = "newtime";
			}
		} catch (Exception e) {
		}
		return newsTime;
	}

	/**
	 * time is in seconds and is multiplied by 1000 for Date. A time of 0 returns "".
	 */
	public static String formatData(String style, long time) {
		if (time == 0) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(style);
		Date curDate = new Date(time * 1000L);
		return sdf.format(curDate);
	}

	private void initMultListener(final ModuleList list,
			final MultHolder multHolder) {
		multHolder.multLiveAction.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the exact label "直播中" opens the live page. It uses the item last chosen
				// through multSelectId, which the thumbnail clicks in initMultImage set.
				if (multHolder.multLiveAction.getText().equals("直播中")) {

					Intent intent = new Intent(getActivity(),
							LiveNewsDetailActivity_.class);
					NewsHomeModuleItem item = changToNews(list.getList().get(
							multHolder.multSelectId));
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				} else {
					Toast.makeText(getContext(), "直播预告",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initSingleListener(final ModuleList list,
			final SingHolder singleHolder) {
		singleHolder.singLiveAction.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (((TextView) arg0).getText().equals("直播中")) {
					Intent intent = new Intent(getActivity(),
							LiveNewsDetailActivity_.class);
					// The single module always opens item 0, whichever thumbnail was selected.
					NewsHomeModuleItem item = changToNews(list.getList().get(0));
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				} else {
					Toast.makeText(getContext(), "直播预告",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Shows at most three thumbnails, and imgs must hold at least that many. Containers beyond the
	 * item count are made invisible rather than gone, so the layout keeps its width.
	 */
	private void initMultImage(final List<ImageView> imgs,
			final ModuleList list, final MultHolder multHolder) {
		int listsize = 3;

		if (list.getList().size() > 3) {
			listsize = 3;
		} else {
			listsize = list.getList().size();
		}

		if (listsize == 1) {
			multHolder.multItemRL3.setVisibility(View.INVISIBLE);
			multHolder.multItemRL2.setVisibility(View.INVISIBLE);
		} else if (listsize == 2) {
			multHolder.multItemRL3.setVisibility(View.INVISIBLE);
			multHolder.multItemRL2.setVisibility(View.VISIBLE);
		} else {
			multHolder.multItemRL3.setVisibility(View.VISIBLE);
			multHolder.multItemRL2.setVisibility(View.VISIBLE);
		}

		// 设置图片
		for (int i = 0; i < listsize; i++) {
			ImageView currImg = imgs.get(i);
			currImg.setScaleType(ScaleType.FIT_XY);
			o.a.a((list.getList().get(i)).getTitlepic(), currImg,
					o.b);

			// Only the first thumbnail gets the board background and a 5-pixel padding. The others
			// are cleared, in case the views are being reused.
			if (i == 0) {
				currImg.setBackgroundResource(R.drawable.bg_board);
				currImg.setPadding(5, 5, 5, 5);
			} else {
				currImg.setBackground(null);
			}

			// 设置监听事件
			final int index = i;
			currImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					multHolder.multSelectId = index;
					ModuleListItem moduleListItem = list.getList().get(index);
					o.a.a(moduleListItem.getTitlepic(), multHolder.multTopImg,
							o.b);
					multHolder.multTopImg.setVisibility(View.VISIBLE);
					if (moduleListItem.getVideourl() == null
							|| moduleListItem.getVideourl().equals("")) {
						multHolder.multCenterIcon
								.setVisibility(View.INVISIBLE);
						multHolder.multCal.setVisibility(View.GONE);
					} else {
						multHolder.multCal.setVisibility(View.VISIBLE);
						multHolder.multVideoPlayer
								.setVisibility(View.VISIBLE);
						multHolder.multCenterIcon.setVisibility(View.VISIBLE);
					}

					// Icons other than these two leave the previous action label unchanged.
					if (moduleListItem.getIcon() != null
							&& moduleListItem.getIcon().equals("正在直播")) {
						multHolder.multLiveAction.setText("直播中");
					} else if (moduleListItem.getIcon() != null
							&& moduleListItem.getIcon().equals("直播预告")) {
						multHolder.multLiveAction.setText("直播预告");
					}
				}
			});
		}
	}

	/**
	 * Item 0 is the main image. Up to two of its multi entries fill imgs[1] and imgs[2], and
	 * getMulti() must not be null.
	 */
	private void initSingleImage(final List<ImageView> imgs,
			final ModuleList list, final SingHolder singleHolder) {
		final ModuleListItem moduleListItem = list.getList().get(0);

		// 图片
		final ImageView currImg = imgs.get(0);
		currImg.setScaleType(ScaleType.FIT_XY);
		o.a.a(moduleListItem.getTitlepic(), currImg, o.b);

		int multsize = 2;

		if (moduleListItem.getMulti().size() > 2) {
			multsize = 2;
		} else {
			multsize = moduleListItem.getMulti().size();
		}

		if (multsize == 0) {
			singleHolder.singleItemRL2.setVisibility(View.INVISIBLE);
			singleHolder.singleItemRL3.setVisibility(View.INVISIBLE);
		} else if (multsize == 1) {
			singleHolder.singleItemRL3.setVisibility(View.INVISIBLE);
			singleHolder.singleItemRL2.setVisibility(View.VISIBLE);
		} else {
			singleHolder.singleItemRL3.setVisibility(View.VISIBLE);
			singleHolder.singleItemRL2.setVisibility(View.VISIBLE);
		}

		currImg.setBackgroundResource(R.drawable.bg_board);
		currImg.setPadding(5, 5, 5, 5);

		// 设置图片
		for (int i = 0; i < multsize; i++) {
			ImageView currImg2 = imgs.get(i + 1);
			currImg2.setScaleType(ScaleType.FIT_XY);
			o.a.a((moduleListItem.getMulti().get(i)).getTitlepic(),
					currImg2, o.b);
			currImg2.setBackground(null);
			// 设置监听事件
			final int index = i;
			currImg2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// This index points into item 0's multi list, not into the module list.
					singleHolder.singleSelectId = index;
					ModuleListItemNulti cliekSingImg = moduleListItem.getMulti()
							.get(index);
					o.a.a(cliekSingImg.getTitlepic(),
							singleHolder.singBG, o.b);
					singleHolder.singBG.setVisibility(View.VISIBLE);

					if (cliekSingImg.getVideourl() == null
							|| cliekSingImg.getVideourl().equals("")) {
						singleHolder.shareIcon.setVisibility(View.INVISIBLE);
						singleHolder.singleCal.setVisibility(View.GONE);
					} else {
						singleHolder.singleCal.setVisibility(View.VISIBLE);
						singleHolder.singleVideoPlayer.setVisibility(View.VISIBLE);
						singleHolder.shareIcon.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		currImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty icon opens the detail page. "直播预告" only shows a toast, and any other
				// label does nothing.
				if (moduleListItem.getIcon() == null
						|| moduleListItem.getIcon().equals("")) {
					Intent intent = new Intent(getActivity(),
							DetailActivity_.class);
					NewsHomeModuleItem item = changToNews(moduleListItem);
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				} else if (moduleListItem.getIcon().equals("直播预告")) {
					Toast.makeText(getContext(), "直播预告",
							Toast.LENGTH_SHORT).show();
				} else if (moduleListItem.getIcon().equals("正在直播")) {
					Intent intent = new Intent(getActivity(),
							LiveNewsDetailActivity_.class);
					NewsHomeModuleItem item = changToNews(moduleListItem);
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				}
			}
		});

	}

	/**
	 * Hides every layout first, then shows outRL. It therefore ends visible even if it is in the
	 * list.
	 */
	private void hideRelativeLayout(List<RelativeLayout> rllist,
			RelativeLayout outRL) {
		for (final RelativeLayout item : rllist) {
			item.setVisibility(View.GONE);
		}

		outRL.setVisibility(View.VISIBLE);
	}

	/**
	 * Appends num dots to showDot without removing existing children, and replaces buttonList. The
	 * first dot is red and offset so the row sits near the centre.
	 */
	private void initDot(int num, LinearLayout showDot) {
		buttonList = null;
		buttonList = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			Button button = new Button(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);

			if (i == 0) {
				if (num % 2 == 0) {
					// Even count example: width 1080 and num 4 give 540 - (2 + 1) * 50 = 390.
					// Every later dot adds a 50 margin.
					int leftmargMult = wm.getDefaultDisplay().getWidth() / 2
							- (num / 2 + 1) * 50;
					params.setMargins(leftmargMult, 0, 0, 0);
				} else {
					// Odd count example: width 1080 and num 3 give 540 - (1 + 1) * 50 = 440.
					int leftmargMult = wm.getDefaultDisplay().getWidth() / 2
							- ((num - 1) / 2 + 1) * 50;
					params.setMargins(leftmargMult, 0, 0, 0);
				}
				button.setBackgroundResource(R.drawable.ic_red_point);
			} else {
				params.setMargins(50, 0, 0, 0);
				button.setBackgroundResource(R.drawable.ic_gray_point);
			}
			button.setHeight(20);
			button.setWidth(20);
			button.setLayoutParams(params);
			buttonList.add(button);
			showDot.addView(button);
		}
	}

	/**
	 * Replaces headListViews with one page per item. Each page is inflated without attaching, so
	 * the caller adds it.
	 */
	private void initHeadDate(final ViewPager v, final ModuleList listNews) {
		headListViews = null;
		headListViews = new ArrayList<>();

		for (int i = 0; i < listNews.getList().size(); i++) {
			View layout = LayoutInflater.from(v.getContext()).inflate(
					R.layout.main_list_head_item_viewpager, v, false);

			ImageView headImg = (ImageView) layout
					.findViewById(R.id.main_list_head_titlepic);

			RelativeLayout.LayoutParams pics = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Full width at 16:9. For a width of 1080: 1080 * 9 / 16 = 607.
			pics.height = mActivity.mScreenWidth * 9 / 16;
			pics.width = mActivity.mScreenWidth;
			headImg.setLayoutParams(pics);

			headImg.setScaleType(ScaleType.FIT_XY);
			o.a.a((listNews.getList().get(i)).getTitlepic(), headImg,
					o.b);
			TfTextView headLineTit = (TfTextView) layout
					.findViewById(R.id.main_list_head_title);
			headLineTit.setText(listNews.getList().get(i).getTitle());
			headLineTit.setTypeface(typeFace);
			headListViews.add(layout);
			NewsHomeModuleItem item = changToNews(listNews.getList().get(i));
			headImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							DetailActivity_.class);
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Copies only module-level fields. Ids, times and video fields stay unset.
	 */
	private NewsHomeModuleItem changToNewsByModule(ModuleList list) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setIntro(list.getIntro());
		item.setAppclassid(list.getAppclassid());
		item.setTitle(list.getTitle());
		item.setTitlepic(list.getTitlepic());
		item.setType(list.getType());
		item.setNum(list.getNum());
		item.setCategory(list.getCategory());
		item.setIcon(list.getIcon());
		return item;
	}

	/**
	 * Field-by-field copy into a new item. Shared picture and shared title come from getSharepic
	 * and getSharetitle.
	 */
	final NewsHomeModuleItem changToNews(ModuleListItem data) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(data.getId());
		item.setO_cmsid(data.getO_cmsid());
		item.setO_classid(data.getO_classid());
		item.setTitle(data.getTitle());
		item.setTitlepic(data.getTitlepic());
		item.setNewstime(data.getNewstime());
		item.setType(data.getType());
		item.setIntro(data.getIntro());
		item.setKeyboard(data.getKeyboard());
		item.setAppclassid(data.getAppclassid());
		item.setNum(data.getNum());
		item.setCategory(data.getCategory());
		item.setOnclick(data.getOnclick());
		item.setOption(data.getOption());
		item.setSharedPic(data.getSharepic());
		item.setVideourl(data.getVideourl());
		item.setTitleurl(data.getTitleurl());
		item.setAlbum_1(data.getAlbum_1());
		item.setAlbum_2(data.getAlbum_2());
		item.setAlbum_3(data.getAlbum_3());
		item.setLabels(data.getLabels());
		item.setLivestatus(data.getLivestatus());
		item.setLivepage(data.getLivepage());
		item.setLivedate(data.getLivedate());
		item.setIcon(data.getIcon());
		item.setStatus(data.getStatus());
		item.setSid(data.getSid());
		item.setContents(data.getContents());
		item.setTitletype(data.getTitletype());
		item.setMinfo(data.getMinfo());
		item.setIcontype(data.getIcontype());
		item.setLinktype(data.getLinktype());
		item.setStudioid(data.getStudioid());
		item.setOutLinkType(data.getOutLinkType());
		item.setSharedTitle(data.getSharetitle());
		item.setNewsdate(data.getNewsdate());
		item.setReviewids(data.getReviewids());
		return item;
	}

	/**
	 * Same copy as changToNews but from a flow item. The keyboard field is not copied.
	 */
	private NewsHomeModuleItem changToNewByFlow(com.velralix.bean.FlowDataItem data) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(data.getId());
		item.setO_cmsid(data.getO_cmsid());
		item.setO_classid(data.getO_classid());
		item.setTitle(data.getTitle());
		item.setTitlepic(data.getTitlepic());
		item.setNewstime(data.getNewstime());
		item.setType(data.getType());
		item.setIntro(data.getIntro());
		item.setAppclassid(data.getAppclassid());
		item.setNum(data.getNum());
		item.setCategory(data.getCategory());
		item.setOnclick(data.getOnclick());
		item.setOption(data.getOption());
		item.setSharedPic(data.getSharepic());
		item.setVideourl(data.getVideourl());
		item.setTitleurl(data.getTitleurl());
		item.setAlbum_1(data.getAlbum_1());
		item.setAlbum_2(data.getAlbum_2());
		item.setAlbum_3(data.getAlbum_3());
		item.setLabels(data.getLabels());
		item.setLivestatus(data.getLivestatus());
		item.setLivepage(data.getLivepage());
		item.setLivedate(data.getLivedate());
		item.setIcon(data.getIcon());
		item.setStatus(data.getStatus());
		item.setSid(data.getSid());
		item.setContents(data.getContents());
		item.setTitletype(data.getTitletype());
		item.setMinfo(data.getMinfo());
		item.setIcontype(data.getIcontype());
		item.setLinktype(data.getLinktype());
		item.setStudioid(data.getStudioid());
		item.setOutLinkType(data.getOutLinkType());
		item.setSharedTitle(data.getSharetitle());
		item.setNewsdate(data.getNewsdate());
		item.setReviewids(data.getReviewids());
		return item;
	}

	private void initMessageDate(final VerticalPager v, final ModuleList listNews) {
		messageListViews = new ArrayList<>();

		for (int i = 0; i < listNews.getList().size(); i++) {
			View layout = LayoutInflater.from(v.getContext()).inflate(
					R.layout.main_list_message_item_viewpager, v, false);

			TfTextView headLineTit = (TfTextView) layout
					.findViewById(R.id.main_message_item_title);
			headLineTit.setTypeface(typeFace);
			// Only items with a title URL get the " >>" suffix and a click listener. Others show
			// plain text.
			if (listNews.getList().get(i).getTitleurl() == null
					|| "".equals(listNews.getList().get(i).getTitleurl())) {
				headLineTit.setText(listNews.getList().get(i).getTitle());
			} else {
				headLineTit.setText(listNews.getList().get(i).getTitle() + " >>");
				final int index = i;
				headLineTit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								FineStyleActivity_.class);
						// The list is read at click time, so the extras reflect the list's current
						// content at that index.
						intent.putExtra("category", listNews.getList()
								.get(index).getCategory());
						intent.putExtra("fineStyleName", listNews.getList()
								.get(index).getTitle());
						intent.putExtra("id", listNews.getList().get(index)
								.getId());
						intent.putExtra("url", listNews.getList().get(index)
								.getTitleurl());
						NewsChoicenessFragment.this.startActivity(intent);
					}
				});
			}
			messageListViews.add(layout);
		}
	}

	// 根据标签显示对应图标
	private void showIcon(ListHolder mlistHolder, String str) {
		// Every badge is reset to gone first, so a reused holder never keeps an earlier badge. str
		// must not be null, and an unmatched label shows no badge.
		mlistHolder.live.setVisibility(View.GONE);
		mlistHolder.yugao.setVisibility(View.GONE);
		mlistHolder.imgTopic.setVisibility(View.GONE);
		mlistHolder.imgRecommend.setVisibility(View.GONE);
		mlistHolder.imgTuiguang.setVisibility(View.GONE);
		mlistHolder.imgSole.setVisibility(View.GONE);
		mlistHolder.imgBurst.setVisibility(View.GONE);
		mlistHolder.title.setVisibility(View.VISIBLE);
		mlistHolder.newsTime.setVisibility(View.VISIBLE);
		if (str.equals("正在直播")) {
			mlistHolder.live.setVisibility(View.VISIBLE);
		} else if (str.equals("直播预告")) {
			mlistHolder.yugao.setVisibility(View.VISIBLE);
		} else if (str.equals("专题")) {
			mlistHolder.imgTopic.setVisibility(View.VISIBLE);
		} else if (str.equals("推荐")) {
			mlistHolder.imgRecommend.setVisibility(View.VISIBLE);
		} else if (str.equals("推广")) {
			mlistHolder.imgTuiguang.setVisibility(View.VISIBLE);
		} else if (str.equals("独家")) {
			mlistHolder.imgSole.setVisibility(View.VISIBLE);
		} else if (str.equals("突发")) {
			mlistHolder.imgBurst.setVisibility(View.VISIBLE);
		}
	}

	private void initVoteView(NewsHomeModule module) {
		// Cleared first, so repeated calls do not stack vote views from an earlier build.
		mVoteHolder.rootView.removeAllViews();
		if (mSpUtils.g(module.getId()))
			initVoteHasVote(module);
		else
			initVoteNoVote(module);
	}

}
