package com.velralix.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velralix.base.BaseFragment;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsHomeV5;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.HorizontalScrollViewAdapter;
import com.velralix.ui.view.MyHorizontalScrollView;
import com.velralix.ui.view.MyRecommendScrollView;
import com.velralix.ui.view.RecommendScrollViewAdapter;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.autoscrollview.VerticalPager;
import com.velralix.ui.view.video.MainVideoController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.aw;
import com.velralix.utils.f;
import com.velralix.utils.i;
import com.velralix.utils.o;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

public class NewsChoicenessFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private NewsHomeV5 mNewsHomeV5;
	ModuleListItem bean;
	private ListHolder listHolder;
	SingHolder singHolder;
	MultHolder multHolder;
	private ArrayList<View> messageListViews;
	private ArrayList<View> headListViews;
	private View inflate;
	private int day;
	private int month;
	private Typeface typeFace;
	private String[] months;
	String videoPath;
	int videoPosition;
	private List<VideoView> videoViewList;
	private List<VideoViewController> videoViewControllerList;
	private List<ImageView> icImageViewList;
	String fullScreenTitle;
	VideoViewController mainVideoController;
	private RecommendHolder recommendHolder;
	private BaoliaoHolder baoliaoHolder;
	private ImageView imgPic;
	private final String live;
	private final String yugao;

	private ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * Pager adapter over a fixed list of page views, where each page object is the view itself.
	 */
	private class ViewPagerAdapter extends PagerAdapter {
		private ArrayList<View> mViews;
		private ArrayList<View> views;
		
		public ViewPagerAdapter(ArrayList<View> views) {

			this.views = views;
			// getCount reads the list passed in, while pages come from this copy taken at
			// construction. Both hold the same views unless the caller changes the list
			// afterwards.
			mViews=new ArrayList<View>();
			initViews(views);
		}
		
		private void initViews(ArrayList<View> views) {
			for (int i = 0; i < views.size(); i++) {
				mViews.add(views.get(i));
			}
		}
		
		@Override
		public int getCount() {
			return views.size();
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so identity is the match.
			return arg0 == (arg1);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)  {
			// The view is detached so the same instance can be added again when its page returns.
			// A View that still has a parent cannot be added to another container.
			container.removeView((View) object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position)  {
			if (position>getCount()) {
				return null;
			}else {
				// The modulo maps any position onto the copy; with an empty copy it throws an
				// ArithmeticException.
				View view=mViews.get(position%mViews.size());
				container.addView(view);
				return view;
			}
			
		}
	}

	/**
	 * List adapter whose row layout is chosen by the module type at each position. Each type keeps
	 * its holder under its own tag key, and unlisted types fall to the shared list layout.
	 */
	public class NewsHomeListAdapter extends BaseAdapter {



		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try {

				// 这里大量的type判断是用来识别模块的
				if ("multi-live".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					closeVideoPlay();
					// Each row type checks its own tag key, so a recycled view of another type
					// fails the check and a new layout is inflated.
					if (convertView == null || convertView.getTag(R.id.convert_type1) == null) {
						multHolder = new MultHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_mult_home_text, null);
						multHolder.multImg1 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image1);
						multHolder.multImg2 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image2);
						multHolder.multImg3 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image3);
						multHolder.multTop = (TextView) convertView.findViewById(R.id.main_list_multilive_top);
						multHolder.multBottom = (TextView) convertView.findViewById(R.id.main_list_multilive_bottom);
						multHolder.multItemRL2 = (RelativeLayout) convertView.findViewById(R.id.mult_item_rl2);
						multHolder.multItemRL3 = (RelativeLayout) convertView.findViewById(R.id.mult_item_rl3);
						multHolder.multVideoView = (VideoView) convertView.findViewById(R.id.mult_live_videoview);
						multHolder.multVideoViewControl = (VideoViewController) convertView.findViewById(R.id.mult_live_videocontroller);
						multHolder.multLoading = (LinearLayout) convertView.findViewById(R.id.mult_video_loading_view);
						multHolder.multBG = (ImageView) convertView.findViewById(R.id.mult_video_bg);
						multHolder.multVideoPlayer = (ImageView) convertView.findViewById(R.id.mult_video_player);
						multHolder.multLiveTit = (EllipsizingTextView) convertView.findViewById(R.id.main_list_multilive_title);
						multHolder.multLiveTime = (TfTextView) convertView.findViewById(R.id.main_list_multilive_time);
						multHolder.multLiveAction = (TfTextView) convertView.findViewById(R.id.main_list_multilive_action);
						multHolder.multIcon = (ImageView) convertView.findViewById(R.id.mult_icon);
						multHolder.multCal = (RelativeLayout) convertView.findViewById(R.id.mult_cal_icon);
						multHolder.mRLRootView = (RelativeLayout) convertView.findViewById(R.id.main_mult_live_videoview_rl);
						multHolder.multBackGround = (ImageView) convertView.findViewById(R.id.mult_background);
						multHolder.mHorizontalScrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.main_mult_horizontalScrollView);
						multHolder.shareIcon = (ImageView) convertView.findViewById(R.id.main_list_multilive_share);
						convertView.setTag(R.id.convert_type1, multHolder);
					} else {
						multHolder = (MultHolder) convertView.getTag(R.id.convert_type1);
					}
					if (multHolder.multImageList == null) {
						multHolder.multImageList = new ArrayList<ImageView>();
						multHolder.multImageList.add(multHolder.multImg1);
						multHolder.multImageList.add(multHolder.multImg2);
						multHolder.multImageList.add(multHolder.multImg3);
					}
					// This bean is final so the anonymous listeners below can capture it. Unlike
					// multHolder, each listener keeps this row's own module. It also hides the
					// bean field of the fragment inside this branch.
					final ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					multHolder.shareIcon.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						}
					});
					multHolder.multLoading.setVisibility(View.VISIBLE);
					multHolder.multCal.setVisibility(View.VISIBLE);
					multHolder.multIcon.setVisibility(View.INVISIBLE);
					i.a("multHolder.multVideoViewControl setActivity_Content");
					multHolder.multVideoViewControl.setActivity_Content(mActivity);
					multHolder.multVideoViewControl.setPlayerControl(multHolder.multVideoView);
					multHolder.multVideoViewControl.setmControllerType(VideoViewController.ControllerType.SmallController);
					// The height is 16:9 of the screen width, multiplied first so integer division
					// drops only the final fraction. A width of 1080 gives 1080*9/16 = 607.
					multHolder.multVideoView.setmRootViewHeight(mActivity.mScreenWidth*9/16);
					multHolder.multVideoView.setVideoLayout(2);
					multHolder.multVideoViewControl.changeView();
					multHolder.multVideoViewControl.setGONE();
					// This and the other listeners in this branch read the multHolder field when
					// they run, not a copy of this row's holder. They therefore act on whichever
					// multi-live row was bound last.
					multHolder.multVideoViewControl.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (multHolder.multVideoViewControl.mMediaController.getVisibility() == View.VISIBLE) {
								multHolder.multVideoViewControl.setGONE();
							}else {
								multHolder.multVideoViewControl.setVisible();
							}
						}
					});
					i.a("zzzz closeVolumeIcon test6");
					multHolder.multImg1.setContentDescription("multHodeler_image_1");
					multHolder.multImg2.setContentDescription("multHodeler_image_2");
					multHolder.multImg3.setContentDescription("multHodeler_image_3");
					// videoPath keeps the first stream of the most recently bound multi-live row.
					// The main controller's play() and the single-live branch read this field
					// rather than their own module.
					videoPath = bean.getList().get(0).getStreamurl();
					multHolder.multBG.setVisibility(View.VISIBLE);
					multHolder.multVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
						
						@Override
						public void onPrepared(IMediaPlayer mp) {
						}
					});
					imgPic = multHolder.multBackGround;
					// The first video view creates the list and later ones go through
					// addVideoItem. The single-live branch registers its view in this same list.
					if (videoViewList == null ) {
						videoViewList = new ArrayList<VideoView>();
						videoViewList.add(multHolder.multVideoView);
					} else {
						addVideoItem(multHolder.multVideoView);
					}

					// Only the first controller seen goes into this list. Later multi-live rows do
					// not add theirs here.
					if (videoViewControllerList == null ) {
						videoViewControllerList = new ArrayList<VideoViewController>();
						videoViewControllerList.add(multHolder.multVideoViewControl);
					}
					if (icImageViewList == null ) {
						icImageViewList = new ArrayList<ImageView>();
						icImageViewList.add(multHolder.multVideoPlayer);
					}else {
						addVideoPlayer(multHolder.multVideoPlayer);
					}
					videoPosition = position;
					// Whatever f.c returns, the play button is shown, the loading view hidden and
					// the title picture loaded. When f.a is false, the loading view made visible
					// above stays up.
					if (f.a(mActivity)) {
						if(!f.c(mActivity)){
							multHolder.multVideoPlayer.setVisibility(View.VISIBLE);
							multHolder.multBG.setVisibility(View.VISIBLE);
							multHolder.multLoading.setVisibility(View.GONE);
							multHolder.multBG.setScaleType(ImageView.ScaleType.FIT_XY);
							o.a.a(bean.getList().get(0).getTitlepic(), multHolder.multBG, o.b);
							o.a.a(bean.getList().get(0).getTitlepic(), multHolder.multBackGround, o
									.b);
						}else {
							multHolder.multVideoPlayer.setVisibility(View.VISIBLE);
							multHolder.multLoading.setVisibility(View.GONE);
							multHolder.multBG.setScaleType(ImageView.ScaleType.FIT_XY);
							o.a.a(bean.getList().get(0).getTitlepic(), multHolder.multBG, o.b);
							o.a.a(bean.getList().get(0).getTitlepic(), multHolder.multBackGround, o
									.b);
						}
					}
					multHolder.multVideoPlayer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							multHolder.multVideoPlayer.setVisibility(View.GONE);
							multHolder.multLoading.setVisibility(View.VISIBLE);
							// Index 0 is the first video view ever registered in videoViewList,
							// which need not belong to this row. Playback starts only while that
							// view is idle.
							if (!videoViewList.get(0).isPlaying()) {
								multHolder.multVideoView.setVideoPath(bean.getList().get(0).getStreamurl());
								multHolder.multVideoView.start();
							}
						}
					});
					initMultImage(multHolder.multImageList, bean, multHolder);

					multHolder.multLiveTit.setMaxLines(1);
					multHolder.multLiveTit.setTypeface(typeFace);
					multHolder.multLiveTit.setText(aw.c(bean.getList().get(0).getTitle()));
					multHolder.multLiveTime.setText(bean.getList().get(0).getLivedate());
					multHolder.multLiveTime.setTypeface(typeFace);
					initMultListener(bean, multHolder);
					fullScreenTitle = bean.getList().get(0).getTitle();
					// month indexes months directly, so it must lie within 0..months.length-1.
					// Anything else throws and falls into the catch.
					multHolder.multTop.setText(months[month]);
					multHolder.multBottom.setText(day + "");
					// A new adapter is built on every bind from this module's items, so the strip
					// follows the current module.
					multHolder.mHorizontalScrollViewAdapter = new HorizontalScrollViewAdapter(mActivity
							, getContext(), bean.getList());
					multHolder.mHorizontalScrollView.initDatas(multHolder.mHorizontalScrollViewAdapter);
					multHolder.mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickViewListener() {
						@Override
						public void onItemClick(View view, int position) {
							if (multHolder.mHorizontalScrollViewAdapter != null) {
								multHolder.mHorizontalScrollViewAdapter.setCheckId(position);
								multHolder.multVideoView.setVideoPath(bean.getList().get(position).getStreamurl());
								multHolder.multVideoView.start();
							}
						}
					});
					//bofangkongzhi
					mainVideoController.setOnVideoConrollerListener(new VideoViewController.OnVideoConrollerListener() {

						// Binding any multi-live row replaces the main controller's listener, so
						// play and pause act on the row bound last. mainVideoController must be
						// set before the first multi-live row binds.
						@Override
						public void play() {
							multHolder.multVideoView.setVideoPath(videoPath);
							multHolder.multVideoView.start();
						}

						@Override
						public void pause() {
							closeVideoPlay();
						}

						@Override
						public void lock() {

						}

						@Override
						public void unLock() {

						}
					});
				} else if ("single-live".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					if (convertView == null || convertView.getTag(R.id.convert_type2) == null) {
						singHolder = new SingHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_single_home_text, null);
						singHolder.mainSingleLive = (RelativeLayout) convertView.findViewById(R.id.main_list_singlelive);
						singHolder.singBG = (ImageView) convertView.findViewById(R.id.single_video_bg);
						singHolder.singLiveImg1 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image1);
						singHolder.singLiveImg2 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image2);
						singHolder.singLiveImg3 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image3);
						singHolder.singLiveTit = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_title);
						singHolder.singLiveTime = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_time);
						singHolder.singLiveAction = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_action);
						singHolder.singleTop = (TextView) convertView.findViewById(R.id.main_list_singlelive_top);
						singHolder.singleBottom = (TextView) convertView.findViewById(R.id.main_list_singlelive_bottom);
						singHolder.singlVideoView = (VideoView) convertView.findViewById(R.id.single_live_videoview);
						singHolder.singleVideoViewControl = (MainVideoController) convertView.findViewById(R.id.single_live_videocontroller);
						singHolder.singleItemRL2 = (RelativeLayout) convertView.findViewById(R.id.single_item_rl2);
						singHolder.singleItemRL3 = (RelativeLayout) convertView.findViewById(R.id.single_item_rl3);

						singHolder.singleLoading = (LinearLayout) convertView.findViewById(R.id.single_video_loading_view);
						singHolder.singleVideoPlayer = (ImageView) convertView.findViewById(R.id.single_video_player);
						singHolder.singleCal = (RelativeLayout) convertView.findViewById(R.id.single_cal_icon);
						singHolder.singleIcon = (ImageView) convertView.findViewById(R.id.single_icon);
						singHolder.shareIcon = (ImageView) convertView.findViewById(R.id.main_list_singlelive_share);
						convertView.setTag(R.id.convert_type2, singHolder);
					} else {
						singHolder = (SingHolder) convertView.getTag(R.id.convert_type2);
					}

					if (singHolder.singImageList == null) {
						singHolder.singImageList = new ArrayList<ImageView>();
						singHolder.singImageList.add(singHolder.singLiveImg1);
						singHolder.singImageList.add(singHolder.singLiveImg2);
						singHolder.singImageList.add(singHolder.singLiveImg3);
					}

					ModuleList bean = mNewsHomeV5.getModule_list().get(position);

					initSingleImage(singHolder.singImageList, bean, singHolder);
					singHolder.shareIcon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
						}
					});
					// A non-null, non-empty icon value replaces the calendar block. A null or
					// empty value shows the calendar instead.
					if(bean.getIcon()!=null&&!bean.getIcon().equals("")){
						singHolder.singleCal.setVisibility(View.INVISIBLE);
						singHolder.singleIcon.setVisibility(View.VISIBLE);
						singHolder.singleIcon.setScaleType(ImageView.ScaleType.FIT_XY);
						o.a.a(bean.getIcon(), singHolder.singleIcon, o.b);
					}else {
						singHolder.singleCal.setVisibility(View.VISIBLE);
						singHolder.singleIcon.setVisibility(View.INVISIBLE);
					}
					singHolder.singleVideoViewControl.setActivity_Content(mActivity);
					singHolder.singleVideoViewControl.setPlayerControl(singHolder.singlVideoView);
					i.a("zzzz closeVolumeIcon test9");
					singHolder.singleVideoViewControl.closeVolumeIcon();
					singHolder.singlVideoView.setVideoPath(bean.getList().get(0).getStreamurl());
					singHolder.singLiveImg1.setContentDescription("singHodeler_image_1");
					singHolder.singLiveImg2.setContentDescription("singHodeler_image_2");
					singHolder.singLiveImg3.setContentDescription("singHodeler_image_3");
					singHolder.singlVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(IMediaPlayer mp) {
						}
					});
					if (f.a(mActivity)) {
						if(!f.c(mActivity)){
							singHolder.singleVideoPlayer.setVisibility(View.VISIBLE);
							singHolder.singBG.setVisibility(View.VISIBLE);
							singHolder.singleLoading.setVisibility(View.GONE);
							singHolder.singBG.setScaleType(ImageView.ScaleType.FIT_XY);
							o.a.a(bean.getList().get(0).getTitlepic(), singHolder.singBG, o.b);
						}else {
							// The row's own stream was set above. When f.a and f.c are both true,
							// it is replaced by the shared videoPath before starting.
							singHolder.singlVideoView.setVideoPath(videoPath);
							singHolder.singlVideoView.start();
						}
					}
					// The listener reads the singHolder field at click time, so it acts on the
					// single-live row bound most recently, not necessarily this one.
					singHolder.singleVideoPlayer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The play button does nothing unless f.c is true at click time.
							if(f.c(mActivity)){
								singHolder.singleVideoPlayer.setVisibility(View.GONE);
								singHolder.singleLoading.setVisibility(View.VISIBLE);
								if (!videoViewList.get(0).isPlaying()) {
									closeVideoPlay();
									singHolder.singlVideoView.setVideoPath(videoPath);
									singHolder.singlVideoView.start();
								}
							}
						}
					});
					videoPosition = position;
					// start() runs on every bind, on whichever path was set last above.
					singHolder.singlVideoView.start();
					singHolder.singLiveTit.setText(bean.getList().get(0).getTitle());
					singHolder.singLiveTime.setText(bean.getList().get(0).getLivedate());
					singHolder.singLiveTit.setTypeface(typeFace);
					singHolder.singLiveTime.setTypeface(typeFace);
					initSingleListener(bean, singHolder);
					singHolder.singleTop.setText(months[month]);
					singHolder.singleBottom.setText(day+"");
					if (videoViewList == null ) {
						videoViewList = new ArrayList<VideoView>();
						videoViewList.add(singHolder.singlVideoView);
					} else {
						addVideoItem(singHolder.singlVideoView);
					}
				} else if("topic-recommend".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					if (convertView == null || convertView.getTag(R.id.convert_type4) == null) {
						recommendHolder = new RecommendHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_topic2, null);
						recommendHolder.mRecommendScrollView = (MyRecommendScrollView) convertView.findViewById(R.id.main_topic2_horizontalScrollView);
						recommendHolder.mRecommandIcon = (ImageView) convertView.findViewById(R.id.top_recommand_icon);
						recommendHolder.mRecommandTitle = (TfTextView) convertView.findViewById(R.id.top_recommand_title);
						recommendHolder.mRecommandMore = (TfTextView) convertView.findViewById(R.id.top_recommand_more);
					} else {
						recommendHolder = (RecommendHolder) convertView.getTag(R.id.convert_type4);
					}
					ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					recommendHolder.mRecommendScrollViewAdapter = new RecommendScrollViewAdapter(mActivity,getContext(),bean.getList());
					recommendHolder.mRecommendScrollView.initDatas(recommendHolder.mRecommendScrollViewAdapter);
					recommendHolder.mRecommendScrollView.setOnItemClickListener(new MyRecommendScrollView.OnItemClickViewListener() {
						@Override
						public void onItemClick(View view, int position) {
						}
					});
					recommendHolder.mRecommandTitle.setText(bean.getTitle());
					recommendHolder.mRecommandTitle.setTypeface(typeFace);
					recommendHolder.mRecommandIcon.setScaleType(ImageView.ScaleType.FIT_XY);
					o.a.a(bean.getIcon(), recommendHolder.mRecommandIcon, o.b);
					changToNewsByModule(bean);
					String mChanne = bean.getAppclassid();
					String mName = bean.getTitle();
					recommendHolder.mRecommandMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				} else if("baoliao".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					if (convertView == null || convertView.getTag(R.id.convert_type5) == null) {
						baoliaoHolder = new BaoliaoHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_baoliao_text, null);
						baoliaoHolder.baoliaoIcon = (ImageView) convertView.findViewById(R.id.baoliao_icon);
						baoliaoHolder.baoliaoTitle = (TfTextView) convertView.findViewById(R.id.baoliao_title);
						baoliaoHolder.baoliaoListView = (RelativeLayout) convertView.findViewById(R.id.baoliao_list_rl);
						baoliaoHolder.baoliaoMore = (TfTextView) convertView.findViewById(R.id.baoliao_more);
						baoliaoHolder.baoliaoSubmit = (TfTextView) convertView.findViewById(R.id.baoliao_submit);
					} else {
						baoliaoHolder = (BaoliaoHolder) convertView.getTag(R.id.convert_type5);
					}
					ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					baoliaoHolder.baoliaoIcon.setScaleType(ImageView.ScaleType.FIT_XY);
					baoliaoHolder.baoliaoTitle.setText(bean.getTitle());
					baoliaoHolder.baoliaoTitle.setTypeface(typeFace);
					o.a.a(bean.getIcon(), baoliaoHolder.baoliaoIcon, o.b);
					// Each item is passed with the row position and its own index; an empty list
					// adds no items.
					for (int j = 0; j < bean.getList().size(); j++) {
						initBaoliaoItem(bean.getList().get(j),position,j);
					}
					baoliaoHolder.baoliaoMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
						}
					});

					baoliaoHolder.baoliaoSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
						}

					});
				} else {
					// A view is reused only when it carries a ListHolder under convert_type3. On
					// every reuse the GIF web view is set back to gone.
					if (convertView != null && convertView.getTag(R.id.convert_type3) != null) {
						listHolder = (ListHolder) convertView.getTag(R.id.convert_type3);
						if (listHolder.viewGif != null) {
							listHolder.viewGif.setVisibility(View.GONE);
						}
					}else {
						i.a("new ListHolder");
						listHolder = new ListHolder();
						convertView = View.inflate(mActivity, R.layout.item_news_v5_home_text, null);
						listHolder.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.layout1);
						listHolder.titlePic=(ImageView) convertView.findViewById(R.id.iv_text);
						// New rows start with this block hidden.
						listHolder.relativeLayout.setVisibility(View.GONE);
						listHolder.title = (TfTextView) convertView.findViewById(R.id.tv_title);
						listHolder.newsTime = (TfTextView) convertView.findViewById(R.id.tv_news_time);
						listHolder.keyBroad = (TfTextView) convertView.findViewById(R.id.tv_keybroad);
						listHolder.vedio = (TfTextView) convertView.findViewById(R.id.tv_vedio);
						listHolder.live = (ImageView) convertView.findViewById(R.id.iv_live);
						listHolder.yugao = (ImageView) convertView.findViewById(R.id.iv_yugao);
						listHolder.itemView = (LinearLayout) convertView.findViewById(R.id.ll_item_view);
						listHolder.itemSubject = (LinearLayout) convertView.findViewById(R.id.ll_subject);
						listHolder.subject = (TfTextView) convertView.findViewById(R.id.tv_subject);
						listHolder.gradual = (ImageView) convertView.findViewById(R.id.iv_gradual);
						listHolder.imgVedio = (ImageView) convertView.findViewById(R.id.iv_vedio);
						listHolder.line = convertView.findViewById(R.id.line);
						listHolder.imgTopic = (ImageView) convertView.findViewById(R.id.iv_topic);
						listHolder.imgRecommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
						listHolder.imgTuiguang = (ImageView) convertView.findViewById(R.id.iv_tuiguang);
						listHolder.imgTime = (ImageView) convertView.findViewById(R.id.iv_news_time);
						listHolder.imgSole = (ImageView) convertView.findViewById(R.id.iv_sole);
						listHolder.imgBurst = (ImageView) convertView.findViewById(R.id.iv_burst);
						listHolder.viewGif = (WebView) convertView.findViewById(R.id.iv_webview_gif);
						listHolder.mainHead = (RelativeLayout) convertView.findViewById(R.id.main_list_head);
						listHolder.headViewPager = (ViewPager) convertView.findViewById(R.id.main_list_head_listview);
						listHolder.mainMessage = (RelativeLayout) convertView.findViewById(R.id.main_list_message);
						listHolder.messageViewPager = (VerticalPager) convertView.findViewById(R.id.main_list_message_listview);
						listHolder.messagePic = (ImageView) convertView.findViewById(R.id.main_list_message_pic);
						initHotView(convertView);
						listHolder.mainHostll2 = (LinearLayout) convertView.findViewById(R.id.main_host_ll1);
						listHolder.hotRL1 = (RelativeLayout) convertView.findViewById(R.id.hot_rl1);
						listHolder.hotRL2 = (RelativeLayout) convertView.findViewById(R.id.hot_rl2);
						listHolder.hotRL3 = (RelativeLayout) convertView.findViewById(R.id.hot_rl3);
						listHolder.hotRL4 = (RelativeLayout) convertView.findViewById(R.id.hot_rl4);
						listHolder.hotMore = (TfTextView) convertView.findViewById(R.id.main_list_hotvideo_more);
						listHolder.mainTopic = (RelativeLayout) convertView.findViewById(R.id.main_list_topic1);
						listHolder.topIcon = (ImageView) convertView.findViewById(R.id.topic_icon);
						listHolder.topicTitle = (TfTextView) convertView.findViewById(R.id.topic_title);
						listHolder.topTopImg = (ImageView) convertView.findViewById(R.id.topic_toppic);
						listHolder.topicTopTitle = (TfTextView) convertView.findViewById(R.id.topic_toptitle);
						listHolder.topItemRL1 = (RelativeLayout) convertView.findViewById(R.id.main_topic_item1);
						listHolder.topItemRL2 = (RelativeLayout) convertView.findViewById(R.id.main_topic_item2);
						listHolder.topicMore = (TfTextView) convertView.findViewById(R.id.topic_more);
						listHolder.topTopTime = (TfTextView) convertView.findViewById(R.id.topic_rl_time); 
						listHolder.topTopType = (TfTextView) convertView.findViewById(R.id.topic_rl_type);
						listHolder.topLeftSide = (ImageView) convertView.findViewById(R.id.topic_rl_left);
						listHolder.topTypeIcon = (ImageView) convertView.findViewById(R.id.topic_toppic_icon);
						listHolder.mainFlowData = (RelativeLayout) convertView.findViewById(R.id.main_list_flowdata);
						listHolder.flowDataIcon = (ImageView) convertView.findViewById(R.id.flowdata_icon);
						listHolder.flowDataTitle = (TfTextView) convertView.findViewById(R.id.flowdata_title);
						listHolder.flowDataListView = (RelativeLayout) convertView.findViewById(R.id.flow_data_list);
						listHolder.flowTitleRL = (RelativeLayout) convertView.findViewById(R.id.flowdata_top);
						if (listHolder.relativeLayoutsList == null) {
							listHolder.relativeLayoutsList = new ArrayList<RelativeLayout>();
						}
						// The section order is head, message, hot video, topic, flow data.
						// hideRelativeLayout receives this list together with the section for the
						// module type.
						listHolder.relativeLayoutsList.add(listHolder.mainHead);
						listHolder.relativeLayoutsList.add(listHolder.mainMessage);
						listHolder.relativeLayoutsList.add(listHolder.mainHotVideo);
						listHolder.relativeLayoutsList.add(listHolder.mainTopic);
						listHolder.relativeLayoutsList.add(listHolder.mainFlowData);

						convertView.setTag(R.id.convert_type3, listHolder);
					}
					if ("swiper-head".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainHead);
						LinearLayout dotLayout = (LinearLayout) convertView.findViewById(R.id.main_list_head_dot);
						RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						// This is the same 16:9 height plus 20 px. A 1080 px wide screen gives 607
						// + 20 = 627.
						params.height=mActivity.mScreenWidth*9/16+20;
						params.width=mActivity.mScreenWidth;
						listHolder.mainHead.setLayoutParams(params);
						// The dot row is cleared on each bind, so a recycled row does not keep
						// dots from its previous module.
						dotLayout.removeAllViews();
						// initHeadDate runs before the adapter is built from headListViews. The
						// page listener is set before the adapter.
						initHeadDate(listHolder.headViewPager,mNewsHomeV5.getModule_list().get(position));
						initDot(mNewsHomeV5.getModule_list().get(position).getList().size(), dotLayout);
						ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(headListViews);
						listHolder.headViewPager.setOnPageChangeListener(pageChangeListener);
						listHolder.headViewPager.setAdapter(viewPagerAdapter);
					}else if ("quick-message".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainMessage);
						initMessageDate(listHolder.messageViewPager,mNewsHomeV5.getModule_list().get(position));
						ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(messageListViews);
						listHolder.messageViewPager.setAdapter(viewPagerAdapter);
						// Both calls take the same 6000 value; change them together.
						listHolder.messageViewPager.startAutoScroll(6000);
						listHolder.messageViewPager.setInterval(6000L);
						listHolder.messagePic.setScaleType(ImageView.ScaleType.FIT_XY);
						o.a.a(mNewsHomeV5.getModule_list().get(position).getIcon(), listHolder.messagePic, o.b);

					}else if ("fix-data".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList, listHolder.mainHotVideo);
						initHot();
						ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.hotVideoTitlepic.setScaleType(ImageView.ScaleType.FIT_XY);
						o.a.a(bean.getIcon(), listHolder.hotVideoTitlepic, o.b);
						listHolder.hotVideoTitle.setText(bean.getTitle());
						listHolder.hotVideoTitle.setTypeface(typeFace);
						String mChanne = bean.getAppclassid();
						String mName = bean.getTitle();
						listHolder.hotMore.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
						// The first item must exist. A headline value above zero selects the large
						// picture header; otherwise the header title and block are hidden.
						if (bean.getList().get(0).getHeadline()>0) {
							RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							params.height=mActivity.mScreenWidth*9/16;
							params.width=mActivity.mScreenWidth;
							listHolder.hotBG.setLayoutParams(params);
							listHolder.hotBG.setScaleType(ImageView.ScaleType.FIT_XY);
							o.a.a(bean.getList().get(0).getTitlepic(), listHolder.hotBG, o.b);
							listHolder.hotVideoTopTitle.setText(bean.getList().get(0).getTitle());
							listHolder.hotVideoTopTitle.setTypeface(typeFace);
							String time = timeDiff(bean.getList().get(0).getNewstime());
							// timeDiff returns "newtime" as a marker, and then the raw news date
							// is shown instead of the computed text.
							if (time.equals("newtime")) {
								listHolder.hotVideoTopTime.setText(bean.getList().get(0).getNewsdate());
							} else {
								listHolder.hotVideoTopTime.setText(time);
							}
							final NewsHomeModuleItem holderItem=changToNews(bean.getList().get(0));
							listHolder.hotVideoTopTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});
							listHolder.hotBG.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});
							// A null or empty keyboard text hides both the type label and its side
							// image.
							if (holderItem.getKeyboard().getText() != null&& !holderItem.getKeyboard().getText().equals("")) {
								listHolder.hotVideoTopType.setText(holderItem.getKeyboard().getText());
							}else {
								listHolder.hotTopLeftSide.setVisibility(View.GONE);
								listHolder.hotVideoTopType.setVisibility(View.GONE);
							}
							if (bean.getList().get(0).getFilelength() != null&& !bean.getList().get(0).getFilelength().equals("")) {
								listHolder.hotLength.setVisibility(View.VISIBLE);
								listHolder.hotLive.setVisibility(View.VISIBLE);
								listHolder.hotLength.setText(bean.getList().get(0).getFilelength());
							}else {
								listHolder.hotLength.setVisibility(View.GONE);
							}
						}else {
							listHolder.hotVideoTopTitle.setVisibility(View.GONE);
							listHolder.hotrl.setVisibility(View.GONE);
						}
						initHotItem(bean, listHolder.hotTitles, listHolder.hotTypes, listHolder.hotTimes, listHolder.hotList, listHolder.hotLengths, listHolder.hotLeftSide, listHolder.hotTypeIcon);

					}else if ("topic".equals(mNewsHomeV5.getModule_list().get(position).getType())|| "topic2".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList, listHolder.mainTopic);
						final ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.topicTitle.setText(bean.getTitle());
						listHolder.topicTitle.setTypeface(typeFace);
						listHolder.topIcon.setScaleType(ImageView.ScaleType.FIT_XY);
						o.a.a(bean.getIcon(), listHolder.topIcon, o.b);
						ModuleListItem topNews = bean.getList().get(0);
						RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						params.height=mActivity.mScreenWidth*9/16;
						params.width=mActivity.mScreenWidth;
						listHolder.topTopImg.setLayoutParams(params);
						listHolder.topTopImg.setScaleType(ImageView.ScaleType.FIT_XY);
						o.a.a(topNews.getTitlepic(), listHolder.topTopImg, o.b);
						listHolder.topicTopTitle.setText(topNews.getTitle());
						listHolder.topicTopTitle.setTypeface(typeFace);

						String time = timeDiff(topNews.getNewstime());
						if (time.equals("newtime")) {
							listHolder.topTopTime.setText(topNews.getNewsdate());
						} else {
							listHolder.topTopTime.setText(time);
						}
						final NewsHomeModuleItem holderItem=changToNews(topNews);
						listHolder.topTopImg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
						listHolder.topicTopTitle.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
						if (topNews.getKeyboard().getText() != null&& !topNews.getKeyboard().getText().equals("")) {
							listHolder.topTopType.setText(topNews.getKeyboard().getText());
						}else {

							listHolder.topTopType.setVisibility(View.GONE);
							listHolder.topLeftSide.setVisibility(View.GONE);
						}
						if(topNews.getIcon() != null&&!topNews.getIcon().equals("")){
							String type = topNews.getIcon();
							listHolder.topTypeIcon.setVisibility(View.VISIBLE);
							// Only these four labels pick a drawable. Any other non-empty icon
							// value shows the view with whatever background it already had.
							switch (type) {
								case "正在直播": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.live_icon);
									break;
								}
								case "推广": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
									break;
								}
								case "推荐": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
									break;
								}
								case "独家": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
									break;
								}


								default:
									break;
							}
						}
						// Topic rows read items 0, 1 and 2, so the module's list must hold at
						// least three. With fewer, the lookup throws and the catch leaves the row
						// partly bound.
						ModuleListItem leftNews = bean.getList().get(1);
						initTopicItem(listHolder.topItemRL1, listHolder.topicItem1, leftNews);
						ModuleListItem rightNews = bean.getList().get(2);
						initTopicItem(listHolder.topItemRL2, listHolder.topicItem2, rightNews);
						// Only "topic" shows the more button; "topic2" shares the layout with the
						// button hidden.
						if ("topic".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
							final NewsHomeModuleItem item=changToNewsByModule(bean);
							listHolder.topicMore.setVisibility(View.VISIBLE);
							listHolder.topicMore.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});
						}else {
							listHolder.topicMore.setVisibility(View.GONE);
						}
					} else if ("flow-data".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainFlowData);
						ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.flowDataIcon.setScaleType(ImageView.ScaleType.FIT_XY);

						listHolder.flowDataTitle.setTypeface(typeFace);
						listHolder.flowDataTitle.setMaxLines(1);
						listHolder.flowDataTitle.setText(aw.c(bean.getTitle()));
						o.a.a(bean.getIcon(), listHolder.flowDataIcon, o.b);
						// Old child views are removed before items are added again, so rebinding a
						// recycled row does not stack them.
						if (listHolder.flowDataListView != null) {
							listHolder.flowDataListView.removeAllViews();
						}
						if(!isFirstFlow(position)){
							listHolder.flowTitleRL.setVisibility(View.GONE);
						}
						for (int j = 0; j < bean.getList().size(); j++) {
							ModuleListItem flowDateItem = bean.getList().get(j);
							// getNum() chooses the layout. A value of 1 dispatches on the type of
							// the first sub-item. A value of 2 uses the two-item layout only when
							// at least two sub-items exist, otherwise the one-item layout with the
							// flag set. Other values add nothing.
							if (flowDateItem.getNum() == 1) {
								// The bean type is written out in full because the inner class
								// FlowDataItem declared in this fragment shadows the simple name.
								// Without the package, the cast would target the inner holder
								// class, which has no getType().
								com.velralix.bean.FlowDataItem item = (com.velralix.bean.FlowDataItem) flowDateItem.getList().get(0);
								// getType() must not be null here, or the equals call throws and
								// the rest of the module is skipped.
								if (item.getType().equals("topic2")){
									initFlowDataTopic2Item(item);
								} else if (item.getType().equals("topic")){
									initFlowDataTopicItem(item);
								} else {
									initFlowDataOneItem(flowDateItem,false);
								}

							} else if (flowDateItem.getNum() == 2) {
								if(flowDateItem.getList().size()>1){
									initFlowDataTwoItem(flowDateItem);
								}else {
									initFlowDataOneItem(flowDateItem, true);
								}
							}
						}
					}
				}
				// The default tag slot receives the current listHolder field for every row type.
				// Recycling above reads only the typed keys.
				convertView.setTag(listHolder);
			} catch (Exception e) {
				e.printStackTrace();
				i.a("error   "+e.toString());
			}
			return convertView;
		}

	}


	/**
	 * View holder for single-live rows, stored under convert_type2.
	 */
	class SingHolder {
		TfTextView singLiveTit;
		TfTextView singLiveTime;
		TfTextView singLiveAction;
		List<ImageView> singImageList;
		ImageView singLiveImg1;
		ImageView singLiveImg2;
		ImageView singLiveImg3;
		ImageView singBG;
		ImageView shareIcon;
		RelativeLayout mainSingleLive;
		TextView singleTop;
		TextView singleBottom;
		List<ImageView> singPointList;
		RelativeLayout singleItemRL2;
		RelativeLayout singleItemRL3;
		int singleSelectId = 0;
		VideoView singlVideoView;
		MainVideoController singleVideoViewControl;
		LinearLayout singleLoading;
		ImageView singleVideoPlayer;
		RelativeLayout singleCal;
		ImageView singleIcon;

		private SingHolder() {}
	}

	/**
	 * Holder for flow-data sub-views. Inside this fragment its name shadows
	 * com.velralix.bean.FlowDataItem.
	 */
	public class FlowDataItem {
		TfTextView rlrLength;
		TfTextView rlrtitle;
		ImageView rlrImage;
		ImageView rlrTypeIcon;
		TfTextView rlrTime;
		TfTextView rlrType;
		TfTextView rllTitle;
		TfTextView rllLength;
		TfTextView rllType;
		ImageView rllImage;
		ImageView rllTypeIcon;
		TfTextView rllTime;
		ImageView topIcIcon;
		TfTextView topTitle;
		TfTextView topType;
		TfTextView topFileLength;
		TfTextView topTime;
		ImageView topImage;
		TfTextView topicTitle;
		RelativeLayout topRL;
		ImageView topSide;
		ImageView rightSide;
		ImageView typeIcon;
		TfTextView topMore;
		ImageView leftSide;
	}

	/**
	 * View holder for topic-recommend rows; its scroll adapter is replaced on each bind.
	 */
	private class RecommendHolder {
		MyRecommendScrollView mRecommendScrollView;
		RecommendScrollViewAdapter mRecommendScrollViewAdapter;
		ImageView mRecommandIcon;
		TfTextView mRecommandTitle;
		TfTextView mRecommandMore;
	}


	/**
	 * View holder for baoliao rows.
	 */
	private class BaoliaoHolder {
		ImageView baoliaoIcon;
		TfTextView baoliaoTitle;
		RelativeLayout baoliaoListView;
		TfTextView baoliaoMore;
		TfTextView baoliaoSubmit;
	}

}
