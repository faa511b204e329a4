/*
 * Holds a CAV query as snCode, storeName and shopNo, each defaulting to an empty string. toXml
 * serializes the object through MetoXML and renames the root element to ThirdptyConsts.MESSAGE.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Message;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;

/**
 * 核销查询消息
 * 
 */
public class CavQueryMessage extends Message {

	public static final String OBJ_NAME = "CavQueryMessage";

	/** 支付码 **/
	private String snCode = "";

	/** 门店名称 **/
	private String storeName = "";

	/** 门店编号 **/
	private String shopNo = "";

	public String getSnCode() {
		return snCode;
	}

	public void setSnCode(String snCode) {
		this.snCode = snCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getShopNo() {
		return shopNo;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	/**
	 * Returns null if serialization throws. Only the root tags named OBJ_NAME are replaced, not
	 * field values.
	 */
	public String toXml() {
		try {
			// The serializer emits the class name "CavQueryMessage" as the root tag, so the regex
			// on the next line rewrites both the opening and closing forms.
			String returnValue = XmlSerializer.objectToString(this, CavQueryMessage.class, false);
			// 替换根元素名称
			returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1" + ThirdptyConsts.MESSAGE);
			// For example, <CavQueryMessage><snCode>…</snCode></CavQueryMessage> leaves its inner
			// tags unchanged and only the outer pair becomes Message.
			return returnValue;
		} catch (Exception e) {
			return null;
		}
	}
}
