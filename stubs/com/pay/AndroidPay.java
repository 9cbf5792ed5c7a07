// Stand-in for the billing SDK's set-up: what it is told goes to android.util.Log under "AndroidPay".
package com.pay;

import android.app.Activity;
import android.util.Log;

public class AndroidPay {
	private static final String TAG = "AndroidPay";

	public static void Initialize(Activity activity) {
		Log.d(TAG, "Initialize");
	}

	public static void setOfferId(String offerId) {
		Log.d(TAG, "setOfferId " + offerId);
	}

	public static void setEnv(String env) {
		Log.d(TAG, "setEnv " + env);
	}

	public static void setLogEnable(boolean enable) {
		Log.d(TAG, "setLogEnable " + enable);
	}

	public static void Destory() {
		Log.d(TAG, "Destory");
	}
}
