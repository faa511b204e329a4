/*
 * Holds an expiry notice as couponId, snCode, transCode and expireTime, each starting empty rather
 * than null. toXml serializes the object with MetoXML's XmlSerializer and swaps the root element
 * name for ThirdptyConsts.MESSAGE.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.expire;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;

/**
 * 过期消息通知消息
 * 
 */
public class ExpireNotifyMessage extends Message {

	public static final String OBJ_NAME = "ExpireNotifyMessage";

	/** 销券机构合作号+券号 **/
	private String couponId = "";

	/** 支付码 **/
	private String snCode = "";

	/** 交易码 **/
	private String transCode = "";

	/** 过期时间 **/
	private String expireTime = "";

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getTransCode() {
		return transCode;
	}

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getSnCode() {
		return snCode;
	}

	public void setSnCode(String snCode) {
		this.snCode = snCode;
	}

	/**
	 * Returns null when serialization throws, so callers must check. Only the opening and closing
	 * root tags named OBJ_NAME are renamed.
	 */
	public String toXml() {
		try {
			// The class literal passed here must be this class, because OBJ_NAME is matched
			// against the root name the serializer emits.
			String returnValue = XmlSerializer.objectToString(this, ExpireNotifyMessage.class, false);

			// 替换根元素名称
			returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1" + ThirdptyConsts.MESSAGE);

			// <ExpireNotifyMessage> and </ExpireNotifyMessage> become <Message> and </Message>,
			// and \b keeps longer tag names intact.
			return returnValue;
		} catch (Exception e) {
			// Any failure yields null rather than a partial string, so the exception's cause is
			// not available to the caller.
			return null;
		}
	}

}
