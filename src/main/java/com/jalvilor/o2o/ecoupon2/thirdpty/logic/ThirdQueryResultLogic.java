/*
 * Turns a processing outcome into the XML string sent back to the third party. Each static builder
 * fills one response type with the result code, the message and any type-specific fields, calls
 * toXml, logs the outcome and returns the XML. The builders hold no shared state, so they can be
 * called in any order.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.QueryResult;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode.ExportCodeQueryResult;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode.ImportCodeQueryResult;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode.QueryCodeBySnCodeResult;

import org.apache.log4j.Logger;

public class ThirdQueryResultLogic {
	/**
	 * logger.
	 */
	private static final Logger logger = Logger.getLogger(ThirdQueryResultLogic.class);
	/**
	 * 处理query处理结果.
	 * 
	 * @param resultCode
	 *            处理结果
	 * @param resultMsg
	 *            处理结果说明
	 * @return returnCode
	 */
	public static String buildQueryResult(String resultCode, String resultMsg) {
		QueryResult result = new QueryResult();
		result.setResultCode(resultCode);
		result.setResultMsg(resultMsg);
		// The XML is produced once and reused for both the log line and the return value.
		String returnValue = result.toXml();
		logger.info("buildQueryResult;resultCode["+resultCode+"]resultMsg["+resultMsg+"]returnValue["+returnValue+"]");
		return returnValue;
	}
	
	/**
	 * 处理export提货券码信息.
	 * 
	 * @param resultCode
	 *            处理结果
	 * @param resultMsg
	 *            处理结果说明
	 * @param codeInfo
	 *            券码信息
	 * @return returnCode
	 */
	public static String buildQueryExportCodeResult(String resultCode, String resultMsg, String codeInfo) {
		ExportCodeQueryResult result = new ExportCodeQueryResult();
		result.setResultCode(resultCode);
		result.setResultMsg(resultMsg);
		result.setCodeInfo(codeInfo);
		String returnValue = result.toXml();
		// Unlike the other builders, this log line leaves out the returned XML, so the code info
		// never reaches the log.
		logger.info("buildQueryExportCodeResult;resultCode["+resultCode+"]resultMsg["+resultMsg+"]");
		return returnValue;
	}
	
	/**
	 * 根据SN码查询券码信息.
	 * 
	 * @param resultCode
	 *            处理结果
	 * @param resultMsg
	 *            处理结果说明
	 * @param data
	 *            查询结果数据
	 * @return returnCode
	 */
	public static String buildQueryCodeBySnCodeResult(String resultCode, String resultMsg, String data) {
		QueryCodeBySnCodeResult result = new QueryCodeBySnCodeResult();
		result.setResultCode(resultCode);
		result.setResultMsg(resultMsg);
		result.setData(data);
		String returnValue = result.toXml();
		// This log line uses the same "buildQueryResult" label as the plain builder, so both
		// appear together in log searches.
		logger.info("buildQueryResult;resultCode["+resultCode+"]resultMsg["+resultMsg+"]returnValue["+returnValue+"]");
		return returnValue;
	}
	
	/**
	 * 处理导入券码结果.
	 * 
	 * @param resultCode
	 *            处理结果
	 * @param resultMsg
	 *            处理结果说明
	 * @param succCount
	 *            成功数
	 * @param duplicateCount
	 *            重复数
	 * @param failCount
	 *            失败数
	 * @return returnCode
	 */
	public static String buildQueryImportCodeResult(String resultCode, String resultMsg, int succCount, int duplicateCount, int failCount) {
		ImportCodeQueryResult result = new ImportCodeQueryResult();
		result.setResultCode(resultCode);
		result.setResultMsg(resultMsg);
		// The counts are written as decimal strings; for example, succCount 3, duplicateCount 0
		// and failCount 2 become "3", "0" and "2" in the XML.
		result.setSuccCount(String.valueOf(succCount));
		result.setDuplicateCount(String.valueOf(duplicateCount));
		result.setFailCount(String.valueOf(failCount));
		String returnValue = result.toXml();
		logger.info("buildQueryResult;resultCode["+resultCode+"]resultMsg["+resultMsg+"]returnValue["+returnValue+"]");
		return returnValue;
	}

}
