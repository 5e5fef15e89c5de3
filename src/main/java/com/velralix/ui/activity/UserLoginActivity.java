package com.velralix.ui.activity;

import com.velralix.base.BaseContentActivity;

public class UserLoginActivity extends BaseContentActivity {
}
