package com.velralix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velralix.base.BaseFragment;
import com.velralix.bean.Keyboard;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.ViewImg;
import com.velralix.config.Constant;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.NewsDetailsActivity_new;
import com.velralix.ui.activity.ViewFullImgActivity;
import com.velralix.ui.view.BorderTextView;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.ak;
import com.velralix.utils.aw;
import com.velralix.utils.ax;
import com.velralix.utils.l;
import com.velralix.utils.o;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds home-page sections by inflating item layouts and appending them to containers held in
 * listHolder and baoliaoHolder. Both holders must be set before any init method runs.
 */
public class NewsChoicenessFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener{
	private Typeface typeFace,typefaceSin;

	private View inflate;

	private ListHolder listHolder;
	private BaoliaoHolder baoliaoHolder;

	/**
	 * View holder for a two-column flow row: the rll fields are the left half and the rlr fields
	 * the right half. Its name matches com.velralix.bean.FlowDataItem, so the bean is always
	 * written with its full package name in this file.
	 */
	public class FlowDataItem {

		ImageView leftSide;
		ImageView rllImage;
		TfTextView rllType;
		TfTextView rllTitle;
		ImageView rllTypeIcon;
		TfTextView rllTime;
		TfTextView rllLength;

		ImageView rightSide;
		ImageView rlrImage;
		TfTextView rlrType;
		TfTextView rlrTime;
		TfTextView rlrtitle;
		ImageView rlrTypeIcon;
		TfTextView rlrLength;

		RelativeLayout topRL;
		ImageView topImage;
		ImageView topSide;
		TfTextView topTitle;
		TfTextView topTime;
		TfTextView topType;
		TfTextView topFileLength;
		ImageView topIcIcon;
		TfTextView topMore;
		TfTextView topicTitle;
		ImageView typeIcon;

	}

	public class NewsItem {

		RelativeLayout bottomRL;
		ImageView leftSide, itemImage;
		ImageView typeIcon, icIcon;
		TfTextView itemTitle,itemTime,itemType,itemFileLength,itemLength;
	}

	/**
	 * View holder for one item_revelations_list_break row.
	 */
	private class RevelationsBreaksListNewsHolder {
		TfTextView phoneNumText;
		EllipsizingTextView newsText;
		TfTextView allNewsTextBut;
		ImageView iv_user;
		LinearLayout keyboardIconContent;
		GridView newsImageGridView;
		ImageView oneNewsImageView;
		ImageView aboutReportIcon;
		ListView aboutReportListView;
		LinearLayout aboutReportContent;
		RelativeLayout moreContent;
		TextView revelations_breaknews_time;
	}
	
	/**
	 * Appends one row showing the first two entries of item's list side by side. The list needs at
	 * least two entries, both of the bean FlowDataItem type, or the get or the cast throws.
	 */
	public void initFlowDataTwoItem(ModuleListItem item) {
		
		com.velralix.bean.FlowDataItem newsItem1 = (com.velralix.bean.FlowDataItem) item.getList().get(0);
		com.velralix.bean.FlowDataItem newsItem2 = (com.velralix.bean.FlowDataItem) item.getList().get(1);
		
		View view = inflate;
		View mainListItem = (View) View.inflate(mActivity, R.layout.flow_data_twoitem, null);
		FlowDataItem flowDataItem = new FlowDataItem();
		flowDataItem.rllImage = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_pic);
		flowDataItem.rllTitle = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_title);
		flowDataItem.rllLength = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_length);
		flowDataItem.rllTime = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_time);
		flowDataItem.rllType = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_type);
		flowDataItem.leftSide = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_left);
		flowDataItem.rllTypeIcon = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_icon);
		flowDataItem.rlrImage = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_pic);
		flowDataItem.rlrtitle = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_title);
		flowDataItem.rlrLength = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_length);
		flowDataItem.rlrTime = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_time);
		flowDataItem.rlrType = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_type);
		flowDataItem.rightSide = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_left);
		flowDataItem.rlrTypeIcon = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_icon);
		flowDataItem.rllTitle.setTypeface(typeFace);
		flowDataItem.rlrtitle.setTypeface(typeFace);
		
		RelativeLayout.LayoutParams flowDataItemRllImageLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each half is half the screen wide at 16:9. For a 1080 px screen: width 540, height 540 *
		// 9 / 16 = 303, since integer division drops the remainder.
		flowDataItemRllImageLayoutParams.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		flowDataItemRllImageLayoutParams.width = mActivity.mScreenWidth / 2;
		flowDataItem.rllImage .setLayoutParams(flowDataItemRllImageLayoutParams);
		flowDataItem.rllImage  .setScaleType(ImageView.ScaleType.FIT_XY);
		o.a.a(newsItem1.getTitlepic(), flowDataItem.rllImage, o.b);
		// getKeyboard() must not return null. Empty or null text hides both the type label and its
		// side marker.
		if (newsItem1.getKeyboard().getText() != null && !newsItem1.getKeyboard().getText().equals("")) {
			flowDataItem.rllType.setText(newsItem1.getKeyboard().getText());
		} else {
			flowDataItem.rllType.setVisibility(View.GONE);
			flowDataItem.leftSide.setVisibility(View.GONE);
		}
		flowDataItem.rllTitle.setText(aw.c(newsItem1.getTitle()));
		flowDataItem.rllTime.setText(timeDiff(newsItem1.getNewstime()));
		if (newsItem1.getFilelength() != null && !newsItem1.getFilelength().equals("")) {
			flowDataItem.rllLength.setVisibility(View.VISIBLE);
			flowDataItem.rllLength.setText(newsItem1.getFilelength());
		} else {
			flowDataItem.rllLength.setVisibility(View.GONE);
		}
		// Null is filtered first because a switch on a null String throws. Only these four labels
		// set a background; any other value leaves the layout's default.
		if (newsItem1.getIcon() !=null && !newsItem1.getIcon().equals("")) {
			switch (newsItem1.getIcon()) {
			case "推广":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		// Converted once, so the image and the title open the same item.
		final NewsHomeModuleItem newNews = changToNewByFlow(newsItem1);
		flowDataItem.rllImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
				startActivity(intent);
			}
		});
		flowDataItem.rllTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
				startActivity(intent);
			}
		});
		
		if (newsItem2.getKeyboard().getText() != null && !newsItem2.getKeyboard().getText().equals("")) {
			flowDataItem.rlrType.setText(newsItem2.getKeyboard().getText());
		} else {
			flowDataItem.rlrType.setVisibility(View.GONE);
			flowDataItem.rightSide.setVisibility(View.GONE);
		}
		
		RelativeLayout.LayoutParams flow_data_item_rlr_pic = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		flow_data_item_rlr_pic.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		flow_data_item_rlr_pic.width = mActivity.mScreenWidth / 2;
		flowDataItem.rlrImage.setLayoutParams(flow_data_item_rlr_pic);
		flowDataItem.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
		o.a.a(newsItem2.getTitlepic(), flowDataItem.rlrImage, o.b);
		flowDataItem.rlrtitle.setText(aw.c(newsItem2.getTitle()));
		flowDataItem.rlrTime.setText(timeDiff(newsItem2.getNewstime()));
		if (newsItem2.getFilelength() != null && !newsItem2.getFilelength().equals("")) {
			flowDataItem.rlrLength.setVisibility(View.VISIBLE);
			flowDataItem.rlrLength.setText(newsItem2.getFilelength());
		} else {
			flowDataItem.rlrLength.setVisibility(View.GONE);
		}
		if (newsItem2.getIcon() != null && !newsItem2.getIcon().equals("")) {
			switch (newsItem2.getIcon()) {
			case "推广":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		final NewsHomeModuleItem newNews2 = changToNewByFlow(newsItem2);
		flowDataItem.rlrImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews2);
				startActivity(intent);
			}
		});

		flowDataItem.rlrtitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews2);
				startActivity(intent);

			}
		});
		 
		// When timeDiff returns the marker "newtime", the raw news date is shown instead. This
		// replaces the text set earlier.
		String time1 = timeDiff(newsItem1.getNewstime());
		if (time1.equals("newtime")) {
			flowDataItem.rllTime.setText(newsItem1.getNewsdate());
		} else {
			flowDataItem.rllTime.setText(time1);
		}
		String time2 = timeDiff(newsItem2.getNewstime());
		if (time2.equals("newtime")) {
			flowDataItem.rlrTime.setText(newsItem2.getNewsdate());
		} else {
			flowDataItem.rlrTime.setText(time2);
		}
		
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Rows stack in a RelativeLayout. Each new row is placed BELOW the last child and takes
		// that child's id + 1, so ids run 1, 2, 3 and so on. A child added with any other id
		// shifts the numbering that follows.
		if (listHolder.flowDataListView.getChildCount() > 0) {
			View preLayout = listHolder.flowDataListView.getChildAt(listHolder.flowDataListView.getChildCount() - 1);// 获得最后一个子View
			param.addRule(RelativeLayout.BELOW, preLayout.getId());// 排在最后一个子View之下
			mainListItem.setId(preLayout.getId() + 0 + 1);// id取上一个子View的id加1
		} else {
			mainListItem.setId(1);// 第一条数据，没有前一个子View，初始id为1
		}
		
		mainListItem.setLayoutParams(param);
		listHolder.flowDataListView.addView(mainListItem);
	
	}
	
	/**
	 * Appends one report row at position pos. Calls must come in pos order starting at 0. For any
	 * pos other than 0 the container must already hold a child, since getChildAt(-1) returns null.
	 */
	public void initBaoliaoItem(final ModuleListItem item,final int listIndex,int pos) {


		// Both sets are created per call and captured by the listeners below, so they hold state
		// for this one item only.
		final HashSet<Integer> needShowAllTextViews = new HashSet<>();

		final HashSet<String> needMarginTextViews = new HashSet<>();

		View view = inflate;
		View mainListItem = (View) View.inflate(mActivity, R.layout.item_revelations_list_break, null);

		RevelationsBreaksListNewsHolder revelationsBreaksListNewsHolder = new RevelationsBreaksListNewsHolder();
		revelationsBreaksListNewsHolder.moreContent = (RelativeLayout) mainListItem.findViewById(R.id.revelations_breaknews_more_content);
		revelationsBreaksListNewsHolder.keyboardIconContent = (LinearLayout) mainListItem
				.findViewById(R.id.revelations_breaknews_keyboard_icon_content);
		revelationsBreaksListNewsHolder.phoneNumText = (TfTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_phonenum);
		revelationsBreaksListNewsHolder.newsText = (EllipsizingTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_newstext);
		revelationsBreaksListNewsHolder.allNewsTextBut = (TfTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_alltext_but);
		revelationsBreaksListNewsHolder.newsImageGridView =  (GridView) mainListItem
				.findViewById(R.id.revelations_breaknews_image_grid);
		revelationsBreaksListNewsHolder.oneNewsImageView = (ImageView) mainListItem
				.findViewById(R.id.revelations_breaknews_image_one_view);
		revelationsBreaksListNewsHolder.aboutReportListView = (ListView) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_news_list);
		revelationsBreaksListNewsHolder.aboutReportIcon = (ImageView) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_icon);
		revelationsBreaksListNewsHolder.aboutReportContent = (LinearLayout) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_content);
		revelationsBreaksListNewsHolder.revelations_breaknews_time = (TextView) mainListItem
				.findViewById(R.id.revelations_breaknews_time);
		revelationsBreaksListNewsHolder.iv_user = (ImageView) mainListItem.findViewById(R.id.iv_user);
		
		revelationsBreaksListNewsHolder.allNewsTextBut.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.moreContent.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.phoneNumText.setText(item.getNickname());
		o.a.a(item.getPoster(), revelationsBreaksListNewsHolder.iv_user, o.c);
		revelationsBreaksListNewsHolder.revelations_breaknews_time.setText(ax
				.b(Long.parseLong(item.getNewstime())));
		revelationsBreaksListNewsHolder.allNewsTextBut.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.newsText.setText(aw.c(item
				.getNewstext()));
		revelationsBreaksListNewsHolder.newsText.setMaxLines(4);
		revelationsBreaksListNewsHolder.newsText.setTypeface(typefaceSin);
		// Fires with true when the four-line limit cuts the text, and records the item's newsid.
		revelationsBreaksListNewsHolder.newsText.addEllipsizeListener(new EllipsizingTextView.EllipsizeListener() {
			@Override
			public void ellipsizeStateChanged(boolean ellipsized) {
				if(ellipsized){
					needMarginTextViews.add(item.getNewsid());
				}
			}
		});
		revelationsBreaksListNewsHolder.allNewsTextBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap toggles listIndex in or out of the set.
				if (!needShowAllTextViews.contains(listIndex)) {
					needShowAllTextViews.add(listIndex);
				} else {
					needShowAllTextViews.remove(listIndex);
				}
			}
		});

		List<Keyboard> keyboard1 = item.getKeyboard1();
		revelationsBreaksListNewsHolder.keyboardIconContent.removeAllViews();

		int index = 1;
		// keyboard1 must not be null. An empty list adds no tags.
		for (Keyboard tmp : keyboard1) {
			BorderTextView tagTextView = new BorderTextView(mActivity,tmp.getColor());
			tagTextView
					.setBackgroundResource(R.drawable.bg_item_revelations_icon_content);
			((GradientDrawable) tagTextView.getBackground()).setStroke(2,
					Color.parseColor(tmp.getColor()));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ak.a(50.0f),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			int drawablePadding=ak.a(5.0f);
			// 最后一个标签右侧不留间距
			if (index == keyboard1.size()) {
				layoutParams.setMargins(0, drawablePadding, 0, drawablePadding);
			} else {
				layoutParams.setMargins(0, drawablePadding, 20, drawablePadding);
			}
			index++;
			tagTextView.setLayoutParams(layoutParams);
			tagTextView.setGravity(Gravity.CENTER);
			int tmpIntTwo =ak.a(3.0f);
			tagTextView.setPadding(tmpIntTwo, tmpIntTwo, tmpIntTwo, tmpIntTwo);
			tagTextView.setText(tmp.getText());
			l.a(this,tagTextView,R.string.border_text_view_text_size,1f);
			tagTextView.setTextColor(Color.parseColor(tmp.getColor()));
			revelationsBreaksListNewsHolder.keyboardIconContent
					.addView(tagTextView);
		}

		revelationsBreaksListNewsHolder.oneNewsImageView.setVisibility(View.GONE);

		if (item.getImagegroup() != null
				&& !item.getImagegroup().trim().equals("")) {
			revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.VISIBLE);
			// The pipe is escaped because split takes a regex, and a bare "|" would split between
			// every character. Trailing empty pieces are dropped, so "a|" yields one image.
			final String[] images = item.getImagegroup().split("\\|");
			// A single image gets the large view and the grid is hidden. Two or more use the grid.
			if(images.length == 1){
				revelationsBreaksListNewsHolder.oneNewsImageView.setVisibility(View.VISIBLE);
				revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.GONE);
				o.a.a(images[0], revelationsBreaksListNewsHolder.oneNewsImageView, o.b);
				//点击查看大图
				revelationsBreaksListNewsHolder.oneNewsImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The viewer gets the full image list (one entry here) and opens at index
						// 0.
						ArrayList<ViewImg> newItems = new ArrayList<>();
						for (int i = 0; i < images.length; i++) {
							newItems.add(new ViewImg(images[i], mActivity.mScreenWidth, mActivity.mScreenHeight));
						}
						Intent intent = new Intent(mActivity, ViewFullImgActivity.class);
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList(Constant.KEY_DATA_LIST, newItems);
						bundle.putInt(Constant.KEY_INDEX, 0);
						intent.putExtras(bundle);
						startActivity(intent);
						// Must follow startActivity directly for the zoom enter animation to
						// apply.
						mActivity.overridePendingTransition(R.anim.zoom_enter, 0);

					}
				});
			}else {
				int newsImageGridWidth = mActivity.mScreenWidth - ak.a(60.0f);
				ViewGroup.LayoutParams imageGridLayoutParams = revelationsBreaksListNewsHolder.newsImageGridView.getLayoutParams();
				// 每行3张图，按行数计算高度
				int rowNum = (int)Math.ceil(images.length / 3.0f);
				// Each cell is a third of the grid width at a 4:3 ratio. For a grid width of 900:
				// 900 / 3 = 300, * 0.75 = 225, * 2 rows = 450. The width is divided as an int
				// before the multiplication.
				imageGridLayoutParams.height = (int) (newsImageGridWidth / 3 * 0.75 * rowNum);
				revelationsBreaksListNewsHolder.newsImageGridView.setLayoutParams(imageGridLayoutParams);
				ImageGroupGridAdapter imageGroupGridAdapter = new ImageGroupGridAdapter();
				imageGroupGridAdapter.setImageGroup(images);
				// A transparent selector removes the pressed highlight on grid cells.
				revelationsBreaksListNewsHolder.newsImageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				revelationsBreaksListNewsHolder.newsImageGridView.setAdapter(imageGroupGridAdapter);
			}

		} else {
			revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.GONE);
		}

		revelationsBreaksListNewsHolder.aboutReportContent.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.aboutReportIcon.setVisibility(View.GONE);


		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Row 0 has no BELOW rule and sits at the top. Its id is 1, and each later row's id is pos
		// + 1.
		if (pos != 0) {
			View preLayout = baoliaoHolder.baoliaoListView.getChildAt(baoliaoHolder.baoliaoListView.getChildCount() - 1);
			param.addRule(RelativeLayout.BELOW, preLayout.getId());
		}
		mainListItem.setId(pos + 1);
		mainListItem.setLayoutParams(param);
		baoliaoHolder.baoliaoListView.addView(mainListItem);
	
	}
	/**
	 * Fills the item views already inside bottomRL from moduleListItem. Tapping the image or the
	 * title opens the details screen.
	 */
	public void initTopicItem(RelativeLayout bottomRL, NewsItem newsItem, final ModuleListItem moduleListItem) {
		
		NewsItem bottomItem = new NewsItem();
		bottomItem.itemImage = (ImageView) bottomRL.findViewById(R.id.main_news_item_pic);
		bottomItem.itemTitle = (TfTextView) bottomRL.findViewById(R.id.main_news_item_title);
		bottomItem.itemType = (TfTextView) bottomRL.findViewById(R.id.main_news_item_type);
		bottomItem.itemTime = (TfTextView) bottomRL.findViewById(R.id.main_news_item_time);
		bottomItem.itemLength = (TfTextView) bottomRL.findViewById(R.id.main_news_item_length);
		bottomItem.leftSide = (ImageView) bottomRL.findViewById(R.id.main_news_item_left);
		bottomItem.typeIcon = (ImageView) bottomRL.findViewById(R.id.main_news_item_icon);
		// getKeyboard() must not return null. Empty or null text hides both the type label and its
		// side marker.
		if (moduleListItem.getKeyboard().getText() != null && !moduleListItem.getKeyboard().getText().equals("")) {
			bottomItem.itemType.setText(moduleListItem.getKeyboard().getText());
		} else {
			bottomItem.itemType.setVisibility(View.GONE);
			bottomItem.leftSide.setVisibility(View.GONE);
		}
		if(moduleListItem.getIcon() !=null && !moduleListItem.getIcon().equals("" )){
			switch (moduleListItem.getIcon()) {
			case "推广":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		RelativeLayout.LayoutParams topImageLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		topImageLayoutParams.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		topImageLayoutParams.width = mActivity.mScreenWidth / 2;
		 bottomItem.itemImage.setLayoutParams(topImageLayoutParams);
		 bottomItem.itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
		 o.a.a(moduleListItem.getTitlepic(), bottomItem.itemImage, o.b);
		 
		 bottomItem.itemTitle.setText(moduleListItem.getTitle());
		 bottomItem.itemTitle.setTypeface(typeFace);
		 String time1 = timeDiff(moduleListItem.getNewstime());
		 if (time1.equals("newtime")) {
			 bottomItem.itemTime.setText(moduleListItem.getNewsdate());
		} else {
			bottomItem.itemTime.setText(time1);
		}
		 if (moduleListItem.getFilelength() != null && !moduleListItem.getFilelength().equals("")) {
			 bottomItem.itemLength.setVisibility(View.VISIBLE);
			 bottomItem.itemLength.setText(moduleListItem.getFilelength());
		} else {
			bottomItem.itemLength.setVisibility(View.GONE);
		}
		 // Converted once, so the image and the title open the same item.
		 final NewsHomeModuleItem newNews = changToNews(moduleListItem);
		 bottomItem.itemImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
					intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
					startActivity(intent);
					
				}
			});
		 bottomItem.itemTitle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
					intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
					startActivity(intent);
					
				}
			});
	}

	/**
	 * Binds the hot-video section views into listHolder, which must already exist. hotLive and
	 * imgLivePlay both end up referencing the same hot_live_ic view.
	 */
	private void initHotView(View view) {
		listHolder.mainHotVideo = ((RelativeLayout) view.findViewById(R.id.main_list_hotvideo));
		listHolder.hotVideoTopTitle = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_toptitle));
		listHolder.hotVideoTitle = ((TfTextView) view.findViewById(R.id.main_hotvideo_title));
		listHolder.hotVideoTopType = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_toptype));
		listHolder.hotVideoTopTime = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_time));


		listHolder.hotpic1 = ((ImageView) view.findViewById(R.id.hotvideo_pic1));
		listHolder.hotpic2 = ((ImageView) view.findViewById(R.id.hotvideo_pic2));
		listHolder.hotpic3 = ((ImageView) view.findViewById(R.id.hotvideo_pic3));
		listHolder.hotpic4 = ((ImageView) view.findViewById(R.id.hotvideo_pic4));

		listHolder.hotTitle1 = ((TfTextView) view.findViewById(R.id.hotvideo_title1));
		listHolder.hotTitle2 = ((TfTextView) view.findViewById(R.id.hotvideo_title2));
		listHolder.hotTitle3 = ((TfTextView) view.findViewById(R.id.hotvideo_title3));
		listHolder.hotTitle4 = ((TfTextView) view.findViewById(R.id.hotvideo_title4));

		listHolder.hotTime1 = ((TfTextView) view.findViewById(R.id.hotvideo_time1));
		listHolder.hotTime2 = ((TfTextView) view.findViewById(R.id.hotvideo_time2));
		listHolder.hotTime3 = ((TfTextView) view.findViewById(R.id.hotvideo_time3));
		listHolder.hotTime4 = ((TfTextView) view.findViewById(R.id.hotvideo_time4));

		listHolder.hotType1 = ((TfTextView) view.findViewById(R.id.hotvideo_type1));
		listHolder.hotType2 = ((TfTextView) view.findViewById(R.id.hotvideo_type2));
		listHolder.hotType3 = ((TfTextView) view.findViewById(R.id.hotvideo_type3));
		listHolder.hotType4 = ((TfTextView) view.findViewById(R.id.hotvideo_type4));
		
		listHolder.hotrl = ((RelativeLayout) view.findViewById(R.id.main_list_hotrl));
		listHolder.hotLength1 = ((TfTextView) view.findViewById(R.id.hot_length1));
		listHolder.hotLength2 = ((TfTextView) view.findViewById(R.id.hot_length2));
		listHolder.hotLength3 = ((TfTextView) view.findViewById(R.id.hot_length3));
		listHolder.hotLength4 = ((TfTextView) view.findViewById(R.id.hot_length4));
		listHolder.hotLength = ((TfTextView) view.findViewById(R.id.hot_live_length));

		listHolder.hotLive = ((ImageView) view.findViewById(R.id.hot_live_ic));

		listHolder.hotVideoTitlepic = ((ImageView) view.findViewById(R.id.main_hotvideo_titlepic));
		listHolder. hotTopLeftSide = ((ImageView) view.findViewById(R.id.main_list_hotvideo_leftside));
		listHolder.hotSide1 = ((ImageView) view.findViewById(R.id.hotvideo_left1));
		listHolder.hotSide2 = ((ImageView) view.findViewById(R.id.hotvideo_left2));
		listHolder.hotSide3 = ((ImageView) view.findViewById(R.id.hotvideo_left3));
		listHolder.hotSide4 = ((ImageView) view.findViewById(R.id.hotvideo_left4));
		listHolder.imgLivePlay= (ImageView) view.findViewById(R.id.hot_live_ic);

		listHolder.hotTypeIcon1 = ((ImageView) view.findViewById(R.id.hotvideo_pic1_icon));
		listHolder.hotTypeIcon2 = ((ImageView) view.findViewById(R.id.hotvideo_pic2_icon));
		listHolder.hotTypeIcon3 = ((ImageView) view.findViewById(R.id.hotvideo_pic3_icon));
		listHolder.hotTypeIcon4 = ((ImageView) view.findViewById(R.id.hotvideo_pic4_icon));
		listHolder.hotBG = (ImageView) view.findViewById(R.id.hot_video_bg);
		
	}

}
