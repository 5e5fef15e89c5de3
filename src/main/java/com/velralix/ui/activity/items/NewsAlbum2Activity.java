package com.velralix.ui.activity.items;

import com.velralix.base.BaseVideoActivity;

public class NewsAlbum2Activity extends BaseVideoActivity {
}
