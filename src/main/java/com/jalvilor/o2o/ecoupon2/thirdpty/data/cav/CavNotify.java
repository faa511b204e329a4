/*
 * Pairs the fields inherited from Head with a CavNotifyMessage payload, which is null until set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * 核销通知
 * 
 */
public class CavNotify extends Head {

	private CavNotifyMessage message = null;

	public CavNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(CavNotifyMessage message) {
		this.message = message;
	}
}
