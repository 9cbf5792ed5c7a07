// Stand-in for the sign-in SDK's platform ids (0 is no login).
package com.tencent.msdk;

public class WeGame {
	public static final int QQPLATID = 1;
	public static final int WXPLATID = 2;
}
