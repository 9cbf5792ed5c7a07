// Stand-in for the sign-in SDK's app settings.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId, qqAppKey, wxAppId, wxAppKey, offerId;
}
