/*
 * Pairs the fields inherited from Head with an ExternalCavNotifyMessage payload, held in a field
 * that stays null until setMessage is called.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * 外部核销通知消息
 * 
 */
public class ExternalCavNotify extends Head {

	private ExternalCavNotifyMessage message = null;

	public ExternalCavNotifyMessage getMessage() {
		return message;
	}

	public void setMessage(ExternalCavNotifyMessage message) {
		this.message = message;
	}
}
