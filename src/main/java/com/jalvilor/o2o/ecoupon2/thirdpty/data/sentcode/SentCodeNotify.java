/*
 * Pairs the inherited Head fields with one SentCodeNotifyMessage body, which stays null until it
 * is set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.sentcode;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class SentCodeNotify extends Head {
	private SentCodeNotifyMessage message = null;

	public SentCodeNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(SentCodeNotifyMessage message) {
		this.message = message;
	}
}
