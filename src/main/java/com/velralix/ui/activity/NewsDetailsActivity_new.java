package com.velralix.ui.activity;

import com.velralix.base.BaseContentActivity;

public class NewsDetailsActivity_new extends BaseContentActivity {
}
