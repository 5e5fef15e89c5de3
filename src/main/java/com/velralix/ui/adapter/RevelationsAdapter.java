/*
 * Refills its list of ModuleListItem from the "list" array of a server response and shows each
 * item as a row: a circular avatar, the nickname, the time formatted from newstime, the text, and
 * the first image of imagegroup. The same list object is shared with CommonListAdapter, so a
 * refill changes what the base adapter shows.
 */
package com.velralix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料列表：头像、昵称、时间、内容与第一张图
 */
public class RevelationsAdapter extends CommonListAdapter<ModuleListItem> {

	private final List<ModuleListItem> mList;

	/**
	 * Passes the list to the base class and keeps it too, so clearing and refilling mList here
	 * changes the rows the base adapter reads.
	 */
	private RevelationsAdapter(Context context, List<ModuleListItem> list) {
		super(context, R.layout.item_revelation, list);
		mList = list;
	}

	public RevelationsAdapter(Context context) {
		this(context, new ArrayList<ModuleListItem>());
	}

	/**
	 * 用服务器返回的 "list" 替换列表
	 */
	public void setData(JSONObject response) {
		// The list is cleared first, so a response without a "list" array leaves no rows.
		mList.clear();
		JSONArray list = response.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++) {
			// Each array element is turned back into JSON text and parsed into a ModuleListItem.
			mList.add(JsonUtils.fromJson(list.optJSONObject(i).toString(), ModuleListItem.class));
		}
		notifyDataSetChanged();
	}

	@Override
	protected void fillItemData(CommonListViewHolder holder, int position, ModuleListItem item) {
		View view = holder.getContentView();
		// The avatar uses CIRCLE_OPTIONS, while the content image further down uses the plain
		// OPTIONS.
		ImageUtils.LOADER.displayImage(item.getPoster(), (ImageView) view.findViewById(R.id.revelation_poster), ImageUtils.CIRCLE_OPTIONS);
		((TextView) view.findViewById(R.id.revelation_name)).setText(item.getNickname());
		((TextView) view.findViewById(R.id.revelation_time)).setText(TimeUtils.formatSeconds(Long.parseLong(item.getNewstime())));
		((TextView) view.findViewById(R.id.revelation_text)).setText(item.getNewstext());
		ImageView image = (ImageView) view.findViewById(R.id.revelation_img);
		// The image is hidden when imagegroup is null or empty; a recycled row therefore never
		// keeps an old picture visible.
		image.setVisibility(TextUtils.isEmpty(item.getImagegroup()) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(item.getImagegroup())) {
			// The split uses "\\|" because a bare | is regex alternation. For example,
			// "a.jpg|b.jpg" gives "a.jpg" as the first entry.
			ImageUtils.LOADER.displayImage(item.getImagegroup().split("\\|")[0], image, ImageUtils.OPTIONS);
		}
	}
}
