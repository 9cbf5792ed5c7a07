// Stand-in for the billing SDK's game-currency callback.
package com.pay.api;

public interface IAPPayGameServiceCallBack {
	void PayGameServiceCallBack(APPayResponseInfo payResponseInfo);

	void PayGameNeedLogin();
}
