/*
 * Adds an XML writer to CavNotifyMessage that renames the root to ThirdptyConsts.MESSAGE;
 * ThirdMessageLogicTest expects the result to begin with <Message><, and a serializer error yields
 * null without logging.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.cav;

import MetoXML.XmlSerializer;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;

/**
 * 外部核销通知消息，字段同核销消息通知消息
 * 
 */
public class ExternalCavNotifyMessage extends CavNotifyMessage {

	public static final String OBJ_NAME = "ExternalCavNotifyMessage";

	public String toXml() {
		try {
			String returnValue = XmlSerializer.objectToString(this, ExternalCavNotifyMessage.class, false);

			// 替换根元素名称
			returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1" + ThirdptyConsts.MESSAGE);

			return returnValue;
		} catch (Exception e) {
			return null;
		}
	}
}
