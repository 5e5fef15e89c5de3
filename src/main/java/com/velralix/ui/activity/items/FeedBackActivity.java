package com.velralix.ui.activity.items;

import com.velralix.base.BaseContentActivity;

public class FeedBackActivity extends BaseContentActivity {
}
