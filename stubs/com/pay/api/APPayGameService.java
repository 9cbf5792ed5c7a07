/*
 * Stand-in for the billing SDK's payment view. It takes no payment: a launch answers the delegate
 * unpaid, or, with an empty session key while the SDK may not log in again itself, asks for a login.
 * The launch goes to android.util.Log under "APPayGameService".
 */
package com.pay.api;

import android.util.Log;

public class APPayGameService {
	private static boolean sNeedRelogin = true;
	private static IAPPayGameServiceCallBack sDelegate;

	public static void SetNeedReloginInSDK(boolean needRelogin) {
		sNeedRelogin = needRelogin;
	}

	public static void SetDelegate(IAPPayGameServiceCallBack delegate) {
		sDelegate = delegate;
	}

	public static void LaunchSaveCurrencyView(String userId, String userKey, String sessionId,
			String sessionType, String zoneId, String pf, String pfKey, String acctType,
			String saveValue, boolean isCanChange, int resId) {
		Log.d("APPayGameService", "LaunchSaveCurrencyView " + userId + " " + sessionId + " "
				+ sessionType + " " + zoneId + " " + pf + " " + acctType + " " + saveValue);
		if (userKey.isEmpty() && !sNeedRelogin) {
			sDelegate.PayGameNeedLogin();
		} else {
			APPayResponseInfo info = new APPayResponseInfo();
			info.resultCode = -1;
			sDelegate.PayGameServiceCallBack(info);
		}
	}
}
