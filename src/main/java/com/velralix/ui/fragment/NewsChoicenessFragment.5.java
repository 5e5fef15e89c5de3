package com.velralix.ui.fragment;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralix.base.BaseFragment;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModule;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsHomeV5;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.LiveNoticeActivity2;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.activity.MultipleLiveActivity;
import com.velralix.ui.activity.RevelationsBreaksMutListImageActivity;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.ui.activity.items.NewsTopicActivity;
import com.velralix.ui.activity.items.NewsTopicListActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;
import com.velralix.ui.adapter.RecyclingPagerAdapter;
import com.velralix.ui.dialog.ConfirmDialog;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.ak;
import com.velralix.utils.ay;
import com.velralix.utils.f;
import com.velralix.utils.i;
import com.velralix.utils.o;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsChoicenessFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener
{
	String videoPath;
	private ImageView imgPic;
	private View inflate;
	int playViewNum;
	
	
	
	/**********************************************************************************************/
	/*Vote*/
	private String VOTE_ANSWER_PREFIX[]=new String[]{"A.","B.","C.","D.","E.","F."};
	private String VOTE_ANSWER_COLOR[]=new String[]{"#5cc644","#51bce4","#ff9a16","#ec3838","#00FFFF","#FF00FF"};
	private DecimalFormat mVoteNumDF = new DecimalFormat("0.00");
	
	/**
	 * 初始化投票模块的数据
	 */
	public void initVoteHasVote(final NewsHomeModule bean){
		BigDecimal sumPercent=new BigDecimal(0);
		int sum=0;
		int maxSum=0;
		int maxWidth=(int) (mActivity.mScreenWidth*0.7);
		// Walking from the end, maxSum ends up as the index of the last option with a nonzero
		// count, and that option later takes the rounding remainder. If no option has votes, it
		// stays 0.
		for(int i=bean.getList().size()-1;i>=0;i--){
			int temp=bean.getList().get(i).getNum();
			if(temp!=0&&maxSum==0){
				maxSum=i;
			}
			sum+=temp;
		}
		// Only the first six options are drawn because the prefix and colour arrays both hold six
		// entries indexed by i. sum still counts every option.
		for(int i=0;i<bean.getList().size()&&i<VOTE_ANSWER_PREFIX.length;i++){
			final NewsHomeModuleItem item=bean.getList().get(i);
			View inflate = View.inflate(mActivity, R.layout.item_news_home_vote_item, null);
			TextView voteAnswerTv=(TextView) inflate.findViewById(R.id.vote_answer);
			voteAnswerTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			voteAnswerTv.setText(VOTE_ANSWER_PREFIX[i]+item.getOption());

			View voteAnswerLoading=inflate.findViewById(R.id.vote_answer_loading);
			// With sum 0 this is 0.0/0, which is NaN. Math.round(NaN) gives 0, so every option
			// shows 0 and gets the minimum bar width.
			double votePrecent=(double)item.getNum()/sum;
			// Bars span up to 70% of the screen width. Anything below the ak.a(10f) floor is
			// clamped, so an option with few or no votes still shows a stub.
			if(maxWidth*votePrecent>ak.a(10f)){
				voteAnswerLoading.getLayoutParams().width=(int) (maxWidth*votePrecent);
			}else{
				voteAnswerLoading.getLayoutParams().width=ak.a(10f);
			}
			
			((android.graphics.drawable.GradientDrawable) voteAnswerLoading.getBackground()).setColor(Color.parseColor(VOTE_ANSWER_COLOR[i]));
			
			TextView voteAnswerPrecentTv=(TextView) inflate.findViewById(R.id.vote_answer_percent);
			// Rounds the percent to two decimals. For 1 of 3 votes, round(3333.33) is 3333, and
			// dividing by 100.0 gives 33.33. The BigDecimal is built from the double's string, so
			// 50% becomes "50.0" with scale 1.
			BigDecimal b2 = new BigDecimal(
	                "" + Math.round(votePrecent * 10000) / 100.0);
			sumPercent=sumPercent.add(b2);
			if (i!=maxSum) {
				voteAnswerPrecentTv.setText(mVoteNumDF.format(b2)
						.toString() + "%");
			} else {
				// the last voted answer takes up the rounding rest so the total is 100
				if(!(sumPercent.toString().equals("100.00")||sumPercent.toString().equals("100.0")||sumPercent.toString().equals("100"))){
					// For three equal votes, 33.33 + 33.33 + 33.33 = 99.99, so the last voted
					// option shows 33.33 + 0.01 = 33.34.
					BigDecimal subtract = new BigDecimal("100").subtract(new BigDecimal(sumPercent.toString()));
					voteAnswerPrecentTv.setText(
							b2.add(new BigDecimal(subtract.toString()))
									.toString() + "%");
				}else{
					voteAnswerPrecentTv.setText(
							mVoteNumDF.format(b2) + "%");
				}

			}
			mVoteHolder.rootView.addView(inflate);
		}
	}
	/**
	 * 初始化投票模块的数据
	 */
	public void initVoteNoVote(final NewsHomeModule bean){
		for(int i=0;i<bean.getList().size()&&i<VOTE_ANSWER_PREFIX.length;i++){
			final NewsHomeModuleItem item=bean.getList().get(i);
			String answer=item.getOption();
			TfTextView voteAnswerTv=new TfTextView(mActivity);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin=ak.a(12.5f);
			layoutParams.rightMargin=ak.a(12.5f);
			layoutParams.topMargin=ak.a(5f);
			layoutParams.bottomMargin=ak.a(5f);
			voteAnswerTv.setText(VOTE_ANSWER_PREFIX[i]+answer);
			voteAnswerTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			voteAnswerTv.setLayoutParams(layoutParams);
			voteAnswerTv.setBackgroundResource(R.drawable.bg_item_news_home_vote_answer);
			voteAnswerTv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tapping an option passes only "vote" and the item title to f.a. Which answer
					// was tapped is not passed.
					f.a(mActivity, "vote", item.getTitle(), "");
				}
			});
			mVoteHolder.rootView.addView(voteAnswerTv);
		}
	}
	/**********************************************************************************************/
	private ConfirmDialog confirmDialog;
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int position) {
		if(mSwiperHeadHolder!=null){
			List<NewsHomeModuleItem> tempList=(List<NewsHomeModuleItem>) mSwiperHeadHolder.title.getTag();
			// The title's tag holds the item list, and the indicator root's tag holds one dot per
			// item in the same order. The position is folded because the swiper count is virtual.
			int realNum=position%tempList.size();
			mSwiperHeadHolder.title.setText(tempList.get(realNum).getTitle());
			List<View> pos=(List<View>) mSwiperHeadHolder.pointRootView.getTag();
			for(View v:pos){
				v.setBackgroundResource(R.drawable.point_white);
			}
			pos.get(realNum).setBackgroundResource(R.drawable.point_red);
		}
	}
	final void openNews(NewsHomeModuleItem bean) {
		// Inline playback is stopped before any screen is opened.
		closeVideoPlay();
		// Live status and live page take priority over type. Only when either is null is the item
		// dispatched by link type and then by type.
		if(bean.getLivestatus()!=null&&bean.getLivepage()!=null){
			String livestatus=bean.getLivestatus();
			String livepage=bean.getLivepage();
			if("live".equals(livestatus)){
				if("studio".equals(livepage)){
					MultipleLiveActivity.launch(mActivity, bean.getO_cmsid(), true);
				}else if("stream".equals(TextUtils.isEmpty(bean.getType())?"":bean.getType())){
					LiveNowActivity.launch(mActivity, bean.getO_cmsid());
				}else if("stream24".equals(TextUtils.isEmpty(bean.getType())?"":bean.getType())){
					mActivity.mBottomLive.callOnClick();
					mActivity.mainLiveFragment.changeFragment(1);
				}else{
					LiveNowActivity.launch(mActivity, bean.getO_cmsid());
				}
			}else if("finish".equals(livestatus)){
				if("studio".equals(livepage)){
					MultipleLiveActivity.launch(mActivity, bean.getO_cmsid(), true);
				}else if("review".equals(livepage)&&bean.getReviewids()!=null){
					// A finished live with review ids opens as a regular video. Its ids and type
					// are rewritten in place, so the item object itself is changed.
					bean.setO_cmsid(bean.getReviewids());
					bean.setId(bean.getReviewids());
					bean.setType("video");
					startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class, bean);
				}else if(confirmDialog==null){
					confirmDialog=ConfirmDialog.show(mActivity, null, null);
				}else{
					confirmDialog.show();
				}
			}else if("trailer".equals(livestatus)){
				if("text".equals(livepage)){
					bean.setType("live");
					startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, bean);
				}else{
					LiveNoticeActivity2.launch(mActivity, bean.getO_cmsid());
				}
			}
		}else if(bean.getLinktype()!=null&&bean.getLinktype().equals("studio")){
			MultipleLiveActivity.launch(mActivity, bean.getStudioid(), false);
		}else if(bean.getType().equals("stream24")){
			mActivity.mainLiveFragment.changeFragment(1);
		}else if(bean.getType().equals("stream")){
			if("live".equals(bean.getLivestatus())){
				LiveNowActivity.launch(mActivity, bean.getO_cmsid());
			}else if("trailer".equals(bean.getLivestatus())){
				LiveNoticeActivity2.launch(mActivity, bean.getO_cmsid());
			}else if("finish".equals(bean.getLivestatus())){
				ay.a(mApplication, "该节目直播已经结束");
			}
		}else if(bean.getType().equals("video")){
			startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class, bean);
		}else if(bean.getType().equals("text")){
			startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, bean);
		}else if(bean.getType().equals("album2")){
			startAnimActivityByNewsHomeModuleItem(NewsAlbum2Activity.class, bean);
		}else if(bean.getType().equals("outlink")){
			bean.setOutLinkType("module");
			startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class, bean);
		}else if(bean.getType().equals("album")){
			startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class, bean);
		}else if(bean.getType().equals("topic")||bean.getType().equals("topic-recommend")){
			// A topic with a blank app class id falls back to its labels. A positive num opens a
			// single topic; otherwise a topic list opens.
			if(bean.getAppclassid()==null||bean.getAppclassid().trim().equals("")){
				bean.setAppclassid(bean.getLabels());
			}
			if(bean.getNum()>0){
				startAnimActivityByNewsHomeModuleItem(NewsTopicActivity.class, bean);
			}else{
				startAnimActivityByNewsHomeModuleItem(NewsTopicListActivity.class, bean);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		i.a("NewsChoice onResume");
		if(videoViewControllerList!=null&&videoViewControllerList.size()>0){
			for(VideoViewController controller:videoViewControllerList){
				i.a("zzzz closeVolumeIcon test3");
				controller.refreshVolumeIcon();
			}
		}
		com.velralix.utils.b_2.b();
	}
	
	public void closeVolume(){
		if(videoViewControllerList!=null&&videoViewControllerList.size()>0){
			for(VideoViewController controller:videoViewControllerList){
				controller.closeVolumeIcon();
				i.a("zzzz closeVolumeIcon test2");				
				controller.refreshVolumeIcon();
			}
		}
		com.velralix.utils.b_2.b();
	}

	private List<VideoViewController> videoViewControllerList;
	private List<ImageView> icImageViewList;
	
	public void showIcPlayer(){
		if(icImageViewList!=null)
			for(ImageView iv:icImageViewList){
				iv.setVisibility(View.VISIBLE);
			}
		// imgPic is shown unconditionally, so it must already be set.
		imgPic.setVisibility(View.VISIBLE);
	}
	@Override
	public void closeAllVideo() {
		closeVideoPlay();
		showIcPlayer();
	}
	
	@Override
	public void playVideo() {
		// Plays only when playViewNum is 1 and the video view exists. The background is hidden and
		// the loading view is shown before playback starts.
		if(playViewNum == 1 && multHolder.multVideoView != null) {
			multHolder.multBG.setVisibility(View.GONE);
			multHolder.multLoading.setVisibility(View.VISIBLE);	
			multHolder.multVideoView.setVideoPath(videoPath);
			multHolder.multVideoView.start();
			multHolder.multVideoView.setVisibility(View.VISIBLE);
			multHolder.multVideoViewControl.setEnabled(true);
		} 
	}

	public void fullScrenntoSamll() {
		f.a(mActivity, "action", "缩小", "Event_fullscreen");
		// Forces portrait, then after 3000 ms releases the request to UNSPECIFIED so the device
		// can rotate freely again.
		if (mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			new Handler().postDelayed(new Runnable() {				
				@Override
				public void run() {
					mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
			}, 3000);
		}
	}
	
	public void samllScrenntoFull() {
		f.a(mActivity, "action", "放大", "Event_fullscreen");
		// Same as the shrink path, mirrored: forces landscape, then releases the orientation after
		// 3000 ms.
		if (mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			new Handler().postDelayed(new Runnable() {				
				@Override
				public void run() {
					mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
			}, 3000);
		}
		
	}

	MultHolder multHolder;
	ModuleListItem bean;


	
	@Override
	public void copy2Clip() {
		ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // bean must be set before this is called. Its title URL is placed on the clipboard as
        // plain text.
        clip.setText(bean.getTitleurl()); 
        ay.b(getActivity(), "已将链接复制进黏贴板");
	}

	class ImageGroupGridAdapter extends BaseAdapter {
		
		String[] imageGroup;
		
		private ImageGroupGridAdapter() {
		}
		
		public void setImageGroup(String[] imageGroup) {
			this.imageGroup = imageGroup;
		}

		@Override
		public int getCount() {
			// Four images become five cells with the third left blank, so the images sit in two
			// pairs. Any other count maps one cell per image. getItem returns null in the
			// four-image case because positions no longer match the array.
			return imageGroup.length == 4? 5 : imageGroup.length;
		}

		@Override
		public Object getItem(int position) {
			return imageGroup.length == 4? null : imageGroup[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = inflate;
			ImageView image;    
			View itemView = View.inflate(mActivity, R.layout.item_revelations_breaksnews_image_grid_item, null);
			
			image = (ImageView) itemView.findViewById(R.id.breaknews_image_item);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// The cell height is three quarters of a third of the parent width, with integer
			// division first. For a 720 px parent, 240 * 0.75 = 180.
			params.height = (int) (parent.getWidth() / 3 * 0.75);
			image.setLayoutParams(params);
			itemView.setTag(image);
			image.setVisibility(View.VISIBLE);
			// with four images the third cell stays empty and the rest shift by one
			if(imageGroup.length == 4) {
				if(position == 2) {
					image.setBackground(null);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						}
					});
				} else if(position > 2){
					
					// Cells after the blank one are shifted back by one, both for the image URL
					// and for the position handed to the viewer.
					o.a.a(imageGroup[position -1], image, o.b);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
							intent.putExtra("createuserid", bean.getCreateuserid());
							intent.putExtra("createusername", bean.getCreateusername());
							intent.putExtra("position", position - 1);
							intent.putExtra("did", bean.getDid());
							intent.putExtra("isSquar", bean.getIssquar());
							startAnimActivity(intent);
						}
					});
				} else {
					o.a.a(imageGroup[position], image, o.b);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
							intent.putExtra("createuserid", bean.getCreateuserid());
							intent.putExtra("createusername", bean.getCreateusername());
							intent.putExtra("position", position);
							intent.putExtra("did", bean.getDid());
							intent.putExtra("isSquar", bean.getIssquar());
							startAnimActivity(intent);
						}
					});	
				}
			} else {
				o.a.a(imageGroup[position], image, o.b);
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
						intent.putExtra("createuserid", bean.getCreateuserid());
						intent.putExtra("createusername", bean.getCreateusername());
						intent.putExtra("position", position);
						intent.putExtra("did", bean.getDid());
						intent.putExtra("isSquar", bean.getIssquar());
						startAnimActivity(intent);
					}
				});	
			}
			
			
			return itemView;
		}
		
	}
	
	
	
	//爆料列表爆料
	private class RevelationsBreaksListNewsHolder {
		EllipsizingTextView newsText;
		TfTextView allNewsTextBut;
		ImageView oneNewsImageView;
		GridView newsImageGridView;
		LinearLayout aboutReportContent;
		RelativeLayout moreContent;
		TfTextView phoneNumText;
		LinearLayout keyboardIconContent;
		TextView revelations_breaknews_time;
		ImageView aboutReportIcon;
		ImageView iv_user;
		ListView aboutReportListView;
	}
	
	private SwiperHeadHolder mSwiperHeadHolder;
	
	private VoteHolder mVoteHolder;
	
	private class MyPageAdapter extends PagerAdapter{
 
		private ArrayList<View> listViews;// content
		private int size;// page 大小
 
		public MyPageAdapter(ArrayList<View> listViews) {// 构造函数
			// 初始化viewpager的时候给的一个页面
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}
 
		public void setListViews(ArrayList<View> listViews) {// 自己写的一个方法用来添加数据
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}
 
		@Override
		public int getCount() {// 返回数量
			return size;
		}
 
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {// 销毁view对象
			((ViewPager)arg0).removeView(listViews.get(arg1 % size));
		}
 
		@Override
		public void finishUpdate(View arg0) {
			
		}
 
		@Override
		public Object instantiateItem(View arg0, int arg1) {// 返回view对象
			try {
				((ViewPager) arg0).addView(listViews.get(arg1 % size), 0);
 
			} catch (Exception e) {
			}
			return listViews.get(arg1 % size);
		}
 
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			
			return arg0 == arg1;
		}
 
	}

	private class ViewPagerAdapter extends PagerAdapter{
		private ArrayList<View> views;
		
		private ArrayList<View> mViews;

		public ViewPagerAdapter(ArrayList<View> views) {
			super();
			this.views = views;
			
			mViews = new ArrayList<View>();
			initViews(views);
		}
		
		private void initViews(ArrayList<View> views){  
	        for(int i=0;i<views.size();i++){  
	            View view = views.get(i);  
	            mViews.add(view);  
	        }  
	    }

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = null;
			// A position beyond the count yields null and adds nothing. Otherwise the page comes
			// from the copy kept in mViews.
			if (position > getCount()){
				view = null;
			}else{
				view = mViews.get(position%mViews.size());
				container.addView(view);
			}
			return view;
		}
	}
	
	public class NewsHomeSwiperHeadAdapter extends RecyclingPagerAdapter{
		List<NewsHomeModuleItem> itemList;

		public void setItemList(List<NewsHomeModuleItem> itemList) {
			this.itemList = itemList;
		}

		public NewsHomeSwiperHeadAdapter(List<NewsHomeModuleItem> itemList) {
			this.itemList = itemList;
		}
		
		private int mChildCount = 0;
		@Override
		public void notifyDataSetChanged() {
			// The count is recorded before notifying so that getItemPosition returns
			// POSITION_NONE. The pager then drops and rebuilds every page on a data change instead
			// of keeping old images.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}
		@Override
		public int getItemPosition(Object object) {
			if ( mChildCount > 0) {
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public int getCount() {
			// Any size other than one reports Integer.MAX_VALUE so the pager can scroll endlessly.
			// Positions are folded back with a modulo here and in onPageSelected. A single item
			// gets a count of 1 and doesn't loop. An empty list would make the modulo divide by
			// zero.
			return itemList.size() != 1? Integer.MAX_VALUE: 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = null;
			position = position % itemList.size();
			if (convertView == null) {
				iv = new ImageView(mActivity);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				convertView = iv;
			} else {
				iv = (ImageView) convertView;
			}

			o.a.a(f.g(itemList.get(position).getTitlepic()),iv, o.b);
			// Captures the folded index so a click opens the item whose picture was shown.
			final int r_pos = position;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NewsHomeModuleItem item = itemList.get(r_pos);
					openNews(item);
				}
			});
			return convertView;
		}

	}

	public class NewsHomeListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 while the data or its module list is missing or empty. getItem is valid
			// only below this count.
			return mNewsHomeV5 != null && mNewsHomeV5.getModule_list() != null && !mNewsHomeV5.getModule_list().isEmpty()? mNewsHomeV5
					.getModule_list().size() : 0;
		}

		@Override
		public ModuleList getItem(int position) {
			return mNewsHomeV5.getModule_list().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}
	
	private NewsHomeV5 mNewsHomeV5;
}
