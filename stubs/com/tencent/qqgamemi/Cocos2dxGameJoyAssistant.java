// Stand-in for the floating game assistant: there is none here, so there is nothing to hide.
package com.tencent.qqgamemi;

import android.app.Activity;

public class Cocos2dxGameJoyAssistant {
	public static void hideAssistant(Activity activity) {
	}
}
