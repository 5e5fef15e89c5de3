package com.velralix.ui.activity.items;

import com.velralix.base.BaseContentActivity;

public class NewsBrowseRecordActivity extends BaseContentActivity {
}
