/*
 * When posted, scrolls mScrollView back to the saved vertical offset mScrollY, with the horizontal
 * offset at 0.
 */
package com.velralix.ui.activity.items;

class NewsVedioContentActivity$4 implements Runnable { 
  NewsVedioContentActivity$4( NewsVedioContentActivity activity){this.activity=activity; }
final NewsVedioContentActivity activity;
	

  public void run() {
      activity.mScrollView.scrollTo(0, activity.mScrollY);
  }
}
