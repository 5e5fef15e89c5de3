package com.velralix.ui.activity;

import com.velralix.base.BaseContentActivity;

public class FineStyleActivity_ extends BaseContentActivity {
}
