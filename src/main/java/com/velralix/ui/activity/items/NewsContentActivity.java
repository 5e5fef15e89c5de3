package com.velralix.ui.activity.items;

import com.velralix.base.BaseVideoActivity;

public class NewsContentActivity extends BaseVideoActivity {
}
