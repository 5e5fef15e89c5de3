package com.velralix.ui.activity.items;

import com.velralix.base.BaseContentActivity;

public class NewsOutLinkActivity extends BaseContentActivity {
}
