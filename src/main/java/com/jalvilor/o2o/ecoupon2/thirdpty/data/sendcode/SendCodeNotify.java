/*
 * Pairs the inherited Head fields with one SendCodeNotifyMessage body, which stays null until it
 * is set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class SendCodeNotify extends Head {
	private SendCodeNotifyMessage message = null;

	public SendCodeNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(SendCodeNotifyMessage message) {
		this.message = message;
	}
}
