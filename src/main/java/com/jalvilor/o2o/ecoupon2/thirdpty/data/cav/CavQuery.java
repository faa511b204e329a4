/*
 * Pairs the fields inherited from Head with a CavQueryMessage payload, which is null until set.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;

/**
 * 核销查询
 * 
 */
public class CavQuery extends Head {

	private CavQueryMessage message = null;

	public CavQueryMessage getMessage() {
		return message;
	}

	public void setMessage(CavQueryMessage message) {
		this.message = message;
	}
}
