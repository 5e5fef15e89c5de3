package com.velralix.ui.activity;

import com.velralix.base.BaseContentActivity;

public class NewAddSubscription3Activity extends BaseContentActivity {
}
