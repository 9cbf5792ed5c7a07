// Stand-in for the billing SDK's result: 0 is paid.
package com.pay.api;

public class APPayResponseInfo {
	public int resultCode;
}
