package com.velralix.ui.activity.items;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsBrowseRecord2;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.NullActivity;

class NewsBrowseRecordActivity$MyAdapter$3 implements View.OnClickListener {
    final NewsBrowseRecordActivity.MyAdapter adapter;
    final NewsBrowseRecord2 record;

    NewsBrowseRecordActivity$MyAdapter$3(final NewsBrowseRecordActivity.MyAdapter outer, final NewsBrowseRecord2 browseRecord) {
        adapter = outer;
        record = browseRecord;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        final NewsBrowseRecord2 record = this.record;
        // Rebuilds a module item from the stored record. The news ID fills both id and o_cmsid.
        final NewsHomeModuleItem item = new NewsHomeModuleItem();
        item.setId(record.getNewsID());
        item.setO_cmsid(record.getNewsID());
        item.setType(record.getType());
        item.setTitle(record.getTitle());
        item.setTitlepic(record.getTitlepic());
        item.setTitleurl(record.getTitleurl());
        // The newstime field carries the browse time.
        item.setNewstime(String.valueOf(record.getBrowseTime()));
        // The type picks the screen, opened with request code 100. Any other type opens
        // NullActivity with a slide transition and no result. A null type throws here.
        if (record.getType().equals("video")) {
            adapter.activity.startAnimActivityByNewsHomeModuleItemForResult(NewsVedioContentActivity.class,
                    item, 100);
        } else if (record.getType().equals("text")) {
            adapter.activity.startAnimActivityByNewsHomeModuleItemForResult(NewsContentActivity.class, item,
                    100);
        } else if (record.getType().equals("album")) {
            adapter.activity.startAnimActivityByNewsHomeModuleItemForResult(NewsAlbumActivity.class, item,
                    100);
        } else if (record.getType().equals("album2")) {
            adapter.activity.startAnimActivityByNewsHomeModuleItemForResult(NewsAlbum2Activity.class,
                    item, 100);
        } else {
            adapter.activity.startActivity(new Intent(adapter.activity, NullActivity.class));
            adapter.activity.overridePendingTransition(R.anim.in_from_right,
                    R.anim.out_to_left);
        }
    }
}
