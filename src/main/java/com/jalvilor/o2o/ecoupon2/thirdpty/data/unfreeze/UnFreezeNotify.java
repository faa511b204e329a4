/*
 * Pairs the inherited Head fields with one UnFreezeNotifyMessage body, which stays null until it
 * is set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

public class UnFreezeNotify extends Head {
	private UnFreezeNotifyMessage message = null;

	public UnFreezeNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(UnFreezeNotifyMessage message) {
		this.message = message;
	}
}
