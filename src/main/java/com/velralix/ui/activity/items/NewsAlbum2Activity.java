package com.velralix.ui.activity.items;

public abstract class NewsAlbum2Activity extends BaseNewsContentActivity {
}
