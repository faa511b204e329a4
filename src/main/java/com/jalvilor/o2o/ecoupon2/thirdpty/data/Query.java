/*
 * Extends the shared head with the hex message and its sign, the eight fields a receiver rebuilds
 * from a posted form.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data;

/**
 * 第三方请求：头信息、加密后的message及签名
 *
 */
public class Query extends Head {

	/** hex编码的加密消息 **/
	private String message = "";

	private String sign = "";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
