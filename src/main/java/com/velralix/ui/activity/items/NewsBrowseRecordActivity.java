/*
 * Shows the locally stored browse records grouped by day: a horizontal strip of day cells above
 * the list of the selected day's records. initData loads every record whose browse time is above
 * zero, newest first, derives the distinct days in that order and picks a selection.
 * changeRecordHistory filters the records for one day and refreshes both adapters. Tapping a day
 * cell calls changeRecordHistory for that cell. Tapping a record opens its news screen for a
 * result, and the data is reloaded on return.
 */
package com.velralix.ui.activity.items;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsBrowseRecord2;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.NullActivity;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 历史记录：上方日期条为有浏览记录的日子（新的在前），下方为所选那天的记录
 */
public class NewsBrowseRecordActivity extends BaseContentActivity implements View.OnClickListener {

	private RecyclerView mCalendarView, mRecordView;
	private View mEmptyView;
	/**
	 * Every loaded record, newest first. initData replaces it, and changeRecordHistory filters it
	 * for each day switch.
	 */
	List<NewsBrowseRecord2> mRecords = new ArrayList<NewsBrowseRecord2>();
	CalendarAdapter mCalendarAdapter;
	MyAdapter mMyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_record);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("历史记录", R.drawable.ic_left_back);
		mCalendarView = (RecyclerView) findViewById(R.id.browse_record_calendar);
		mRecordView = (RecyclerView) findViewById(R.id.browse_record_list);
		mEmptyView = findViewById(R.id.browse_record_empty);
		mCalendarView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mRecordView.setLayoutManager(new LinearLayoutManager(this));
		mCalendarAdapter = new CalendarAdapter(this);
		mMyAdapter = new MyAdapter(this);
		mCalendarView.setAdapter(mCalendarAdapter);
		mRecordView.setAdapter(mMyAdapter);
	}

	@Override
	protected void initData() {
		try {
			// On a database error the exception is only printed, and mRecords keeps the list it
			// held before.
			mRecords = mDbUtils.findAll(Selector.from(NewsBrowseRecord2.class).where("browseTime", ">", "0").orderBy("browseTime", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The adapter's own list is cleared and refilled in place, so the adapter keeps working on
		// the same list object.
		List<String> days = mCalendarAdapter.days;
		days.clear();
		// Records come newest first, so days are added newest first as well. The contains check
		// keeps each day once, so three records spread over two days give two cells.
		for (NewsBrowseRecord2 record : mRecords) {
			String day = TimeUtils.formatDay(new Date(record.getBrowseTime()));
			if (!days.contains(day)) {
				days.add(day);
			}
		}
		// The earlier selection is kept while it still fits. If the strip shrank below it, the
		// newest day (index 0) is chosen. Days come only from records, so with no days the list
		// stays empty and the empty view is shown.
		int position = mCalendarAdapter.selected < days.size() ? mCalendarAdapter.selected : 0;
		changeRecordHistory(days.isEmpty() ? "" : days.get(position), position);
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}

	/**
	 * 切换到某一天（yyyyMMdd）的浏览记录
	 */
	public void changeRecordHistory(String date, int position) {
		// The selection is stored before the notify below, so the rebound strip paints the chosen
		// cell red.
		mCalendarAdapter.selected = position;
		mMyAdapter.records.clear();
		// Each record's day is formatted the same way as the strip's days, so a record matches
		// exactly one cell.
		for (NewsBrowseRecord2 record : mRecords) {
			if (TimeUtils.formatDay(new Date(record.getBrowseTime())).equals(date)) {
				mMyAdapter.records.add(record);
			}
		}
		mCalendarAdapter.notifyDataSetChanged();
		mMyAdapter.notifyDataSetChanged();
		// The empty view is toggled after the list is rebuilt, so it reflects the newly selected
		// day.
		mEmptyView.setVisibility(isEmpty(mMyAdapter.records) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 is used only when a record's screen is opened, so returning from such a
		// screen reloads the records and days. Other codes change nothing.
		if (requestCode == 100) {
			initData();
		}
	}

	static class Holder extends RecyclerView.ViewHolder {
		Holder(View view) {
			super(view);
		}
	}

	/**
	 * Adapter for the day strip. days holds the formatted days newest first, and selected is the
	 * index painted red. Both are written by the activity.
	 */
	static class CalendarAdapter extends RecyclerView.Adapter<Holder> {
		final NewsBrowseRecordActivity activity;
		final List<String> days = new ArrayList<String>();
		int selected;

		CalendarAdapter(NewsBrowseRecordActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getItemCount() {
			return days.size();
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_record_day, parent, false));
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			String day = days.get(position);
			TextView text = (TextView) holder.itemView;
			text.setTextColor(activity.getResources().getColor(position == selected ? R.color.red : R.color.black));
			// Today and yesterday are computed at bind time, so labels can change between binds
			// around midnight.
			long now = System.currentTimeMillis();
			// 今天、昨天、更早三种日期格
			if (day.equals(TimeUtils.formatDay(new Date(now)))) {
				text.setText("今天");
				text.setOnClickListener(new TodayClickListener(this, day, position));
			} else if (day.equals(TimeUtils.formatDay(new Date(now - 24 * 60 * 60 * 1000L)))) {
				text.setText("昨天");
				text.setOnClickListener(new YesterdayClickListener(this, day, position));
			} else {
				// Characters 4 and 5 give the month and the rest gives the day, both with their
				// leading zeros. The day string must therefore be at least 6 characters long.
				text.setText(day.substring(4, 6) + "月" + day.substring(6) + "日");
				text.setOnClickListener(new EarlierDayClickListener(this, day, position));
			}
		}

		/**
		 * The listener holds the cell's day and index as they were at bind time. Its behaviour
		 * matches the yesterday and earlier-day listeners, and only the cell's label differs.
		 */
		static class TodayClickListener implements View.OnClickListener {
			final NewsBrowseRecordActivity.CalendarAdapter adapter;
			final String day;
			final int position;

			TodayClickListener(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
				adapter = outer;
				day = date;
				position = pos;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				// The date and position were captured when the cell was bound, so the browse history
				// switches to that cell's day.
				adapter.activity.changeRecordHistory(day, position);
			}
		}

		static class YesterdayClickListener implements View.OnClickListener {
			final NewsBrowseRecordActivity.CalendarAdapter adapter;
			final String day;
			final int position;

			YesterdayClickListener(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
				adapter = outer;
				day = date;
				position = pos;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				// Same action as the other calendar cells: the history switches to the date and position
				// captured at bind time.
				adapter.activity.changeRecordHistory(day, position);
			}
		}

		static class EarlierDayClickListener implements View.OnClickListener {
			final NewsBrowseRecordActivity.CalendarAdapter adapter;
			final String day;
			final int position;

			EarlierDayClickListener(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
				adapter = outer;
				day = date;
				position = pos;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				// The history switches to the date and position this listener captured at bind time.
				adapter.activity.changeRecordHistory(day, position);
			}
		}
	}

	/**
	 * Adapter for the selected day's records. changeRecordHistory refills records before notifying
	 * it.
	 */
	static class MyAdapter extends RecyclerView.Adapter<Holder> {
		final NewsBrowseRecordActivity activity;
		final List<NewsBrowseRecord2> records = new ArrayList<NewsBrowseRecord2>();

		MyAdapter(NewsBrowseRecordActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getItemCount() {
			return records.size();
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_record, parent, false));
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			NewsBrowseRecord2 record = records.get(position);
			// The stored picture path goes through AppUtils.fullUrl before the shared loader
			// displays it with the shared options.
			ImageUtils.LOADER.displayImage(AppUtils.fullUrl(record.getTitlepic()), (ImageView) holder.itemView.findViewById(R.id.browse_record_img), ImageUtils.OPTIONS);
			((TextView) holder.itemView.findViewById(R.id.browse_record_title)).setText(record.getTitle());
			((TextView) holder.itemView.findViewById(R.id.browse_record_time)).setText(TimeUtils.formatMillis(record.getBrowseTime()));
			// Each bind creates a new listener that holds this row's record.
			holder.itemView.setOnClickListener(new RecordClickListener(this, record));
		}

		static class RecordClickListener implements View.OnClickListener {
			final NewsBrowseRecordActivity.MyAdapter adapter;
			final NewsBrowseRecord2 record;

			RecordClickListener(final NewsBrowseRecordActivity.MyAdapter outer, final NewsBrowseRecord2 browseRecord) {
				adapter = outer;
				record = browseRecord;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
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
	}
}
