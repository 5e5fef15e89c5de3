package com.velralix.ui.activity.items;

/**
 * 专题列表：the topic's news, as NewsTopicActivity shows them
 */
public class NewsTopicListActivity extends NewsTopicActivity {
}
