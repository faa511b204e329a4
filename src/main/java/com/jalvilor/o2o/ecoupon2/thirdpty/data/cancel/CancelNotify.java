/*
 * Pairs the fields inherited from Head with a CancelNotifyMessage payload that stays null until
 * setMessage is called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cancel;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * 作废消息
 * 
 */
public class CancelNotify extends Head {

	private CancelNotifyMessage message = null;

	public CancelNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(CancelNotifyMessage message) {
		this.message = message;
	}
}
