/*
 * Builds a notification whose title is the app's label and whose text is the intent's MSG extra,
 * then posts it.
 */
package com.tencent.tmgp.SKWARA;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarms that GameActivity.Notification sets and posts a notification showing their
 * MSG extra.
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(intent.getStringExtra("MSG"))
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Each post uses id 0, so a later alarm replaces a notification still showing instead of
		// adding another.
		nm.notify(0, notification);
	}
}
