package com.velralix.ui.fragment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.velralix.base.BaseFragment;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.HorizontalScrollViewAdapter;
import com.velralix.ui.view.MyHorizontalScrollView;
import com.velralix.ui.view.MyRecommendScrollView;
import com.velralix.ui.view.RecommendScrollViewAdapter;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.autoscrollview.AutoScrollViewPager;
import com.velralix.ui.view.autoscrollview.VerticalPager;
import com.velralix.ui.view.autoscrollview.VerticalViewPager;
import com.velralix.ui.view.video.MainVideoController;
import com.velralix.ui.view.video.VideoViewController;
import java.util.List;

import tv.danmaku.ijk.media.widget.VideoView;

public class NewsChoicenessFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	PullToRefreshListView mNewsHomeListView;

	
	private VideoView mainVideoView;

	VideoViewController mainVideoController;
	private RelativeLayout videoViewRL;

	MultHolder multHolder;
	
	/**
	 * Path handed to mainVideoView when the view goes full screen.
	 */
	String videoPath;
	/**
	 * Guards the switch in SensoChangedListener. It is false until the sensor turns the view full
	 * screen.
	 */
	private boolean isFullScreen ;

	private class SwiperHeadHolder {
		TfTextView title;
		AutoScrollViewPager imgViewPager;
		LinearLayout pointRootView;
		View spaceLine;
	}

	private class ListHolder {
		ViewPager headViewPager;
		RelativeLayout mainMessage;
		RelativeLayout relativeLayout;
		RelativeLayout mainHead;
		RelativeLayout mainFlowData;
		RelativeLayout flowDataListView;
		RelativeLayout flowTitleRL;
		RelativeLayout mainHotVideo;
		RelativeLayout mainTopic;

		ImageView imgVedio;
		ImageView imgTuiguang;
		ImageView imgSole;
		ImageView imgTopic;
		ImageView imgLivePlay;
		ImageView imgBurst;
		ImageView imgRecommend;
		ImageView live;

		VerticalPager messageViewPager;

		TfTextView vedio;
		TfTextView subject;
		TfTextView title;
		TfTextView newsTime;
		TfTextView keyBroad;
		ImageView yugao;
		WebView viewGif;
		ImageView titlePic;
		ImageView messagePic;

		View line;

		TfTextView topicTopTitle;
		RelativeLayout topItemRL1;
		RelativeLayout topItemRL2;
		NewsItem topicItem1;
		NewsItem topicItem2;
		TfTextView topicMore;
		TfTextView topicTitle;
		TfTextView flowDataTitle;
		ImageView flowDataIcon;

		TfTextView hotVideoTitle;
		LinearLayout itemView;
		LinearLayout itemSubject;
		ImageView topTopImg;
		ImageView topLeftSide;
		TfTextView topTopType;
		TfTextView topTopTime;
		ImageView topTypeIcon;
		ImageView topIcon;

		ImageView hotVideoTitlepic;

		/** 活动布局 */
		ImageView hotTopLeftSide;
		TfTextView hotVideoTopTitle;
		TfTextView hotVideoTopType;
		TfTextView hotVideoTopTime;
		ImageView hotBG;

		/** 头条布局 */
		RelativeLayout hotrl;

		LinearLayout mainHostll2;
		RelativeLayout hotRL1;
		RelativeLayout hotRL2;
		RelativeLayout hotRL3;
		RelativeLayout hotRL4;

		List<RelativeLayout> relativeLayoutsList;
		List<ImageView> hotLeftSide;
		ImageView hotSide1;
		ImageView hotSide2;
		ImageView hotSide3;
		ImageView hotSide4;

		ImageView hotpic1;
		ImageView hotpic2;
		ImageView hotpic3;
		ImageView hotpic4;

		ImageView hotLive;
		TfTextView hotTitle1;
		TfTextView hotTitle2;
		TfTextView hotTitle3;
		TfTextView hotTitle4;

		List<TfTextView> hotTitles;

		TfTextView hotTime1;
		TfTextView hotTime2;
		TfTextView hotTime3;
		TfTextView hotTime4;

		List<TfTextView> hotTimes;

		ImageView hotTypeIcon1;
		ImageView hotTypeIcon2;
		ImageView hotTypeIcon3;
		ImageView hotTypeIcon4;

		List<ImageView> hotTypeIcon;

		TfTextView hotType1;
		TfTextView hotType2;
		TfTextView hotType3;
		TfTextView hotType4;

		List<TfTextView> hotTypes;

		TfTextView hotLength1;
		TfTextView hotLength2;
		TfTextView hotLength3;
		TfTextView hotLength4;
		TfTextView hotLength;

		ImageView imgTime;
		TfTextView hotMore;
		ImageView gradual;
		List<ImageView> hotList;

		List<TfTextView> hotLengths;

	}

	private class ScrollbarMessageHolder {
		ImageView icon;
		VerticalViewPager viewpager;
	}

	private class VoteHolder {
		View change; // 点击切换背景图的view
		View changeIcon; // 点击切换背景图的view下方的文字
		TextView title; // 标题
		TextView quetions; // 问题
		ImageView icon; // 图标
		LinearLayout rootView; // 底部布局
	}

	class MultHolder {
		TextView multTop;
		RelativeLayout mainMultLive;
		RelativeLayout multCal;
		RelativeLayout mRLRootView;
		ImageView shareIcon;
		ImageView multIcon;
		TextView multBottom;
		EllipsizingTextView multLiveTit;
		ImageView multLiveShare;
		TfTextView multLiveTime;
		TfTextView multLiveAction;
		ImageView multImg1, multImg2, multImg3;
		ImageView multBG;
		ImageView multBackGround;
		RelativeLayout multItemRL2, multItemRL3;
		List<ImageView> multImageList;
		/**
		 * Starts at 0, the first item.
		 */
		int multSelectId = 0;
		List<ImageView> multPointList;
		VideoView multVideoView;
		VideoViewController multVideoViewControl;
		MyHorizontalScrollView mHorizontalScrollView;
		HorizontalScrollViewAdapter mHorizontalScrollViewAdapter;
		LinearLayout multLoading;
		ImageView multVideoPlayer;

		private MultHolder() {
		}
	}

	class SingHolder {
		TextView singleTop;
		RelativeLayout mainSingleLive;
		RelativeLayout singleCal;
		ImageView shareIcon;
		ImageView singleIcon;
		TextView singleBottom;
		TfTextView singLiveTit;
		ImageView singLiveShare;
		TfTextView singLiveTime;
		TfTextView singLiveAction;
		ImageView singLiveImg1, singLiveImg2, singLiveImg3;
		ImageView singBG;
		VideoView singlVideoView;
		MainVideoController singleVideoViewControl;
		RelativeLayout singleItemRL2, singleItemRL3;
		List<ImageView> singImageList;
		int singleSelectId = 0;
		List<ImageView> singPointList;
		LinearLayout singleLoading;
		ImageView singleVideoPlayer;

		private SingHolder() {
		}
	}

	private class BaoliaoHolder {
		TfTextView baoliaoTitle;
		RelativeLayout baoliaoListView;
		TfTextView baoliaoSubmit;
		TfTextView baoliaoMore;
		ImageView baoliaoIcon;
	}

	public class FlowDataItem {
		RelativeLayout topRL;
		TfTextView topTitle;
		ImageView topImage;
		ImageView topSide;
		TfTextView topMore;
		TfTextView topType;
		TfTextView topTime;
		TfTextView topicTitle;
		ImageView topIcIcon;
		TfTextView topFileLength;

		TfTextView rlrType;
		ImageView rlrTypeIcon;
		ImageView rlrImage;
		TfTextView rlrLength;
		TfTextView rlrTime;
		TfTextView rlrtitle;

		ImageView leftSide;
		ImageView rightSide;

		TfTextView rllTitle;
		TfTextView rllTime;
		TfTextView rllType;
		ImageView rllImage;

		TfTextView rllLength;
		ImageView rllTypeIcon;

		ImageView typeIcon;

	}

	private class RecommendHolder {
		TfTextView mRecommandTitle;
		ImageView mRecommandIcon;
		TfTextView mRecommandMore;
		MyRecommendScrollView mRecommendScrollView;
		RecommendScrollViewAdapter mRecommendScrollViewAdapter;

	}

	public class NewsItem {
		RelativeLayout bottomRL;
		TfTextView itemTitle;
		ImageView itemImage;
		TfTextView itemType;
		TfTextView itemTime;
		ImageView typeIcon;
		TfTextView itemFileLength;
		TfTextView itemLength;
		ImageView icIcon;
		ImageView leftSide;
	}

	/**
	 * Handles only accelerometer events, and accuracy changes are ignored. It turns a sideways
	 * tilt while the mult video is playing into full-screen playback.
	 */
	private class SensoChangedListener implements SensorEventListener {// 方向改变监听器

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
				final float x = event.values[0];
				final float y = event.values[1];
				// Cosine of the angle between the device's y axis and gravity in the screen plane.
				// If x and y are both 0, this is 0/0, which gives NaN. NaN passes the clamp and
				// acos, then fails every range test below, so that event changes nothing.
				double mAngle = y / Math.sqrt((double) (x * x + y * y));
				// Rounding can push the ratio just past ±1, and acos would then return NaN;
				// clamping keeps it in range.
				if (mAngle > 1) {
					mAngle = 1;
				} else if (mAngle < -1) {
					mAngle = -1;
				}
				mAngle = Math.acos(mAngle);
				// acos only gives 0..π, so x < 0 is mirrored into π..2π to cover the full circle.
				// For example, x=-9.8, y=0 gives acos(0)=π/2, which becomes 3π/2.
				if (x < 0) {
					mAngle = 2 * Math.PI - mAngle;
				}
				// Subtracts the display rotation (0..3 quarter turns) so the angle is measured
				// against the current screen orientation. For example, rotation 1 subtracts π/2.
				// The result is not wrapped and can be negative.
				mAngle = mAngle
						- (mActivity.getWindowManager().getDefaultDisplay()
								.getRotation() * Math.PI / 2);
				if (!isFullScreen) {
					// Window of π/2 ± 0.1 rad, about ±5.7°. Upright (x=0, y=9.8) gives 0, and on
					// its side with x=9.8, y=0 it gives π/2. Only that side enters full screen.
					// multHolder must be set before an angle in this window arrives, or this line
					// throws.
					if (mAngle >= Math.PI / 2 - 0.1
							&& mAngle <= Math.PI / 2 + 0.1
							&& multHolder.multVideoView != null
							&& multHolder.multVideoView.isPlaying()) {
						// The inline player is stopped before the main player loads the same
						// videoPath, so only one of them plays.
						multHolder.multVideoView.pause();
						multHolder.multVideoView.stopPlayback();
						// Set at once so that later sensor events in the same window do not repeat
						// the switch.
						isFullScreen = true;
						mNewsHomeListView.setVisibility(View.GONE);
						videoViewRL.setVisibility(View.VISIBLE);
						mainVideoController
								.setmControllerType(VideoViewController.ControllerType.FullScrennController);
						mainVideoController.setVisibility(View.VISIBLE);
						mainVideoView.setVisibility(View.VISIBLE);
						// The screen width is used as the full-screen height because the view is
						// entered turned sideways.
						mainVideoView
								.setmRootViewHeight(mActivity.mScreenWidth);
						mainVideoView.setVideoLayout(2);
						mainVideoView.setVideoPath(videoPath);
					}
				} else {
					if (mAngle >= Math.PI / 2 - 0.1
							&& mAngle <= Math.PI / 2 + 0.1) {
						
					}
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

}
