/*
 * Share content built from the fragment's bean, reusing the live-row share wrapper with no
 * listener.
 */
package com.velralix.ui.fragment;

/**
 * 分享内容：多路直播行选中的一条（fragment 的 bean）
 */
class NewsChoicenessFragment$NewsHomeListAdapter$1$1 extends NewsChoicenessFragment$NewsHomeListAdapter$7$1 {

	NewsChoicenessFragment$NewsHomeListAdapter$1$1(NewsChoicenessFragment$NewsHomeListAdapter$1 listener) {
		super(null, listener.fragment.bean);
	}
}
