/*
 * Pairs the fields inherited from Head with an ExpireNotifyMessage payload, which is null until
 * set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.expire;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * 过期通知
 * 
 */
public class ExpireNotify extends Head {

	private ExpireNotifyMessage message = null;

	public ExpireNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(ExpireNotifyMessage message) {
		this.message = message;
	}
}
