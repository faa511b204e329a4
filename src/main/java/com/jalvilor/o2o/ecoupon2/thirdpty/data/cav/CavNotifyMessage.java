/*
 * Carries a CAV notice as seven strings: couponId, snCode, transCode, merchantId, merchantName,
 * extraInfo and cavTime, each starting empty rather than null. toXml turns the whole object into
 * XML through MetoXML's XmlSerializer and renames the root element from the class name to
 * ThirdptyConsts.MESSAGE. The result is null if serialization fails.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;

/**
 * 核销消息通知消息
 * 
 */
public class CavNotifyMessage extends Message {

	public static final String OBJ_NAME = "CavNotifyMessage";

	/** 销券机构合作号+券号 **/
	private String couponId = "";

	/** 支付码 **/
	private String snCode = "";

	/** 交易码 **/
	private String transCode = "";

	/** 核销门店编号 **/
	private String merchantId = "";

	/** 核销门店名称 **/
	private String merchantName = "";

	/** 扩展信息 **/
	private String extraInfo = "";

	/** 核销时间 **/
	private String cavTime = "";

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

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getCavTime() {
		return cavTime;
	}

	public void setCavTime(String cavTime) {
		this.cavTime = cavTime;
	}

	public String getSnCode() {
		return snCode;
	}

	public void setSnCode(String snCode) {
		this.snCode = snCode;
	}

	/**
	 * Returns null on any serialization exception, so callers must check. Only the opening
	 * and closing root tags named OBJ_NAME are renamed.
	 */
	public String toXml() {
		try {
			// Each of the seven fields is serialized as it stands; empty defaults are serialized
			// too, since nothing is filtered out first.
			String returnValue = XmlSerializer.objectToString(this, CavNotifyMessage.class, false);

			// 替换根元素名称
			returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1" + ThirdptyConsts.MESSAGE);

			// Example: <CavNotifyMessage>…</CavNotifyMessage> becomes <Message>…</Message>. The \b
			// stops a longer tag that merely starts with "CavNotifyMessage" from being renamed.
			return returnValue;
		} catch (Exception e) {
			// A null return here only means the serializer threw an exception; the exception
			// itself is dropped.
			return null;
		}
	}
}
