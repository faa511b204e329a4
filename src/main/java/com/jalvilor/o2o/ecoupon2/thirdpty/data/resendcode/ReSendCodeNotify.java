/*
 * Pairs the inherited Head fields with one ReSendCodeNotifyMessage body, which stays null until
 * setMessage stores one.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class ReSendCodeNotify extends Head {
	private ReSendCodeNotifyMessage message = null;

	public ReSendCodeNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(ReSendCodeNotifyMessage message) {
		this.message = message;
	}
}
