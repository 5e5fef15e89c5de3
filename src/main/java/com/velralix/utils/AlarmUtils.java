/*
 * Sets and cancels a wake-up alarm that opens the live notice screen for a trailer at its start
 * time. Both calls build the same PendingIntent, so a cancel matches the alarm set for that
 * trailer.
 */
package com.velralix.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velralix.bean.HomeLive;
import com.velralix.ui.activity.LiveNoticeActivity2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AlarmUtils {

	public static void setAlarm(Context context, HomeLive.TrailerBean bean) {
		long start;
		try {
			// Parsed in the device's default time zone; text not in the "yyyy-MM-dd HH:mm" form
			// leaves no alarm.
			start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(bean.getDatetime()).getTime();
		} catch (ParseException e) {
			LogUtils.log("AlarmUtils", "no start time in " + bean.getDatetime());
			return;
		}
		alarmManager(context).set(AlarmManager.RTC_WAKEUP, start, pendingIntent(context, bean));
	}

	public static void cancelAlarm(Context context, HomeLive.TrailerBean bean) {
		alarmManager(context).cancel(pendingIntent(context, bean));
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent pendingIntent(Context context, HomeLive.TrailerBean bean) {
		Intent intent = new Intent(context, LiveNoticeActivity2.class);
		intent.putExtra("VoLiveRoomObj_ID_key", bean.getId());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code comes from the id's hash, so each trailer has its own PendingIntent;
		// setting again replaces the extras and the alarm time.
		return PendingIntent.getActivity(context, bean.getId().hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
