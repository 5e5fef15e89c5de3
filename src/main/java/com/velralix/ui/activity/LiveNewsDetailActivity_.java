package com.velralix.ui.activity;

/**
 * 直播详情：条目在它的直播或内容页打开
 */
public class LiveNewsDetailActivity_ extends DetailActivity_ {
}
