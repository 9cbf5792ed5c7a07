// Stand-in for the sign-in SDK's login record.
package com.tencent.msdk.api;

public class LoginRet {
	public int platform;
}
