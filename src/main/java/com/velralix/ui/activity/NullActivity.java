package com.velralix.ui.activity;

import com.velralix.base.BaseContentActivity;

public class NullActivity extends BaseContentActivity {
}
