/*
 * Carries a result code and message and writes them as XML whose root element is renamed to
 * ThirdptyConsts.QUERY_RESULT; on any serializer error it logs and returns null.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data;

import MetoXML.XmlSerializer;

import org.apache.log4j.Logger;

/**
 * query处理结果
 *
 */
public class QueryResult {

	private static final Logger logger = Logger.getLogger(QueryResult.class);
	private static final String OBJ_NAME = "QueryResult";

	private String resultCode = "";
	private String resultMsg = "";

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String toXml() {
		try {
			// Serializes with this class as root; the rename that follows changes both the opening
			// and the closing root tag, and \b leaves longer names that start with QueryResult
			// unchanged.
			String returnValue = XmlSerializer.objectToString(this, QueryResult.class, false);

			// 替换根元素名称
			returnValue = returnValue.replaceAll("(</?)" + OBJ_NAME + "\\b", "$1" + ThirdptyConsts.QUERY_RESULT);

			return returnValue;
		} catch (Exception e) {
			logger.error("", e);
			return null;
		}
	}
}
