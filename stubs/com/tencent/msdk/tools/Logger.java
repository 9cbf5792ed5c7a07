// Stand-in for the sign-in SDK's logger: it writes to android.util.Log under "MSDK".
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(Object message) {
		Log.d("MSDK", String.valueOf(message));
	}
}
