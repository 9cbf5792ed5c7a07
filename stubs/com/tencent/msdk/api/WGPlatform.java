/*
 * Stand-in for the sign-in SDK. It keeps the initialised activity and the login record; what it is
 * told goes to android.util.Log under "WGPlatform". QQ or WeChat hands a login back in an intent
 * extra "platform" (WeGame.QQPLATID or WXPLATID); the game hall launches with extra "launchFrom"="hall".
 */
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class WGPlatform {
	private static final String TAG = "WGPlatform";
	private static Activity sActivity;
	private static int sPlatform;

	public static boolean IsDifferentActivity(Activity activity) {
		return sActivity != null && sActivity != activity;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
		sActivity = activity;
		Log.d(TAG, "Initialized qqAppId=" + info.qqAppId + " qqAppKey=" + info.qqAppKey + " wxAppId="
				+ info.wxAppId + " wxAppKey=" + info.wxAppKey + " offerId=" + info.offerId);
	}

	public static boolean wakeUpFromHall(Intent intent) {
		return "hall".equals(intent.getStringExtra("launchFrom"));
	}

	public static void handleCallback(Intent intent) {
		if (intent.hasExtra("platform")) {
			sPlatform = intent.getIntExtra("platform", 0);
			Log.d(TAG, "handleCallback platform=" + sPlatform);
		}
	}

	public static int WGGetLoginRecord(LoginRet ret) {
		ret.platform = sPlatform;
		return sPlatform;
	}

	public static void onResume() {
		Log.d(TAG, "onResume");
	}

	public static void onPause() {
		Log.d(TAG, "onPause");
	}

	public static void onDestory(Activity activity) {
		if (sActivity == activity) {
			sActivity = null;
		}
		Log.d(TAG, "onDestory");
	}
}
