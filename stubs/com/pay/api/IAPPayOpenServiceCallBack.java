// Stand-in for the billing SDK's open-service (monthly) callback.
package com.pay.api;

public interface IAPPayOpenServiceCallBack {
	void PayOpenServiceCallBack(APPayResponseInfo payResponseInfo);

	void PayOpenServiceNeedLogin();
}
