/*
 * Checks an incoming third-party query before any business handling and builds the result XML
 * returned to the caller. verifyQuery runs three stages in a fixed order: field checks in
 * verifyParams, the freshness check in verifyTimestamp, then the MD5 signature check in
 * verifyMD5Sign. The first stage that fails decides the returned code. The signature depends on
 * the token held by the instance, so an instance made with the no-argument constructor checks
 * signatures against an empty token. verifyMD5Sign is static and takes the token as a parameter,
 * so other code can call it without an instance.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Query;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ThirdQueryLogic {
	/**
	 * logger.
	 */
	private static final Logger logger = Logger.getLogger(ThirdQueryLogic.class);
	
	/**
	 * 签名token.
	 */
	private String token = "";
	
	public ThirdQueryLogic() {
	}
	
	public ThirdQueryLogic(String token) {
		this.token = token;
	}
	
	/**
	 * 验证query请求参数、时间戳及签名.
	 * 
	 * @param query
	 *            请求数据
	 * @param connectVersion
	 *            connect version
	 * @return 验证结果码
	 */
	public String verifyQuery(Query query, String connectVersion) {

		// 验证query的请求参数
		String returnCode = verifyParams(query, connectVersion);
		// The field checks must pass first, because they confirm that the timestamp parses as a
		// long; without them Long.parseLong below could throw instead of returning a code.
		if (!returnCode.equals(ThirdptyConsts.RETURN_CODE_SUCCESS)) {
			// 验证失败
			logger.error("verifyParams error");
			return returnCode;
		}
		
		// 验证时间戳（参数中包含时间戳字段，表示调用接口的当前时间，与调用连接中的时间相差不能超过5分钟）
		boolean verifyTimeResult = verifyTimestamp(Long.parseLong(query.getTimestamp()));
		if (!verifyTimeResult) {
			// 验证不通过
			logger.error("verifyTimeResult error");
			return ThirdptyConsts.RETURN_CODE_OUTOFDATE;
		}

		// 验证MD5（query中的 MD5 字段是签名所产生的摘要）
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.put("msgtype", query.getMsgtype());
		paramMap.put("format", query.getFormat());
		paramMap.put("version", query.getVersion());
		paramMap.put("appId", query.getAppId());
		paramMap.put("timestamp", query.getTimestamp());
		paramMap.put("method", query.getMethod());
		paramMap.put("message", query.getMessage());
		// The instance token is used here, so the sender and this instance must share the same
		// token.
		boolean verifySign = verifyMD5Sign(paramMap, token,  query.getSign());
		if (!verifySign) {
			// 验证不通过
			logger.error("verifySign error");
			return ThirdptyConsts.RETURN_CODE_SIGN_ERROR;
		}

		return ThirdptyConsts.RETURN_CODE_SUCCESS;
	}

	/**
	 * 验证query的请求参数.
	 * 
	 * @param queryData
	 *            请求数据
	 * @param connectVersion
	 *            connect url version
	 * @return 验证结果码
	 */
	private String verifyParams(Query queryData, String connectVersion) {

		// Fields are checked one at a time in this order, and the first failure returns. A wrong
		// version gives its own code; the other field failures give PARAMS_INVALID.
		if (CommonLogic.isNullOrEmpty(queryData.getMsgtype()) || (
				!queryData.getMsgtype().equals("request_msg")
				&& !queryData.getMsgtype().equals("notify_msg")
				)) {
			// 验证失败
			logger.error("msgtype is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}

		if (CommonLogic.isNullOrEmpty(queryData.getFormat()) || !queryData.getFormat().equals("xml")) {
			// 验证失败
			logger.error("format is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}

		if (CommonLogic.isNullOrEmpty(queryData.getVersion()) || !queryData.getVersion().equals(connectVersion)) {
			// 验证失败
			logger.error("version is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_VERSION_ERROR;
		}

		if (CommonLogic.isNullOrEmpty(queryData.getAppId())) {
			// 验证失败
			logger.error("organizerId is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}

		if (CommonLogic.isNullOrEmpty(queryData.getTimestamp()) || !isLong(queryData.getTimestamp())) {
			// 验证失败
			logger.error("timestamp is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}

		if (CommonLogic.isNullOrEmpty(queryData.getSign())) {
			// 验证失败
			logger.error("sign is empty");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}
		
		if (CommonLogic.isNullOrEmpty(queryData.getMethod())) {
			// 验证失败
			logger.error("method is empty or incorrect");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		} else {
			// getMsgtype is non-null here, because the first check already limited it to
			// request_msg or notify_msg. Each message type accepts only its own set of methods.
			if (queryData.getMsgtype().equals("request_msg")) {
				if (!queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_SENDCODE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_RESENDCODE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_FREEZE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_UNFREEZE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_BATCH_IMPORT_SN)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_BATCH_EXPORT_SN)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_CODE_INFO_BY_TICKETSERIALNO)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_CODE_INFO_BY_SNCODE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_QEY_CAV)
						) {
					// 验证失败
					logger.error("method is incorrect");
					return ThirdptyConsts.RETURN_CODE_METHOD_INVALID;
				}
			} else if (queryData.getMsgtype().equals("notify_msg")) {
				if (!queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_CAV)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_SENTCODE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_CANCEL)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_EXPIRED)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_FREEZE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_UNFREEZE)
						&& !queryData.getMethod().equals(ThirdptyConsts.METHOD_NOTI_CAV_FROM_EXTERNAL)
						) {
					// 验证失败
					logger.error("method is incorrect");
					return ThirdptyConsts.RETURN_CODE_METHOD_INVALID;
				}
			}
		}
		
		if (CommonLogic.isNullOrEmpty(queryData.getMessage())) {
			// 验证失败
			logger.error("message is empty");
			return ThirdptyConsts.RETURN_CODE_PARAMS_INVALID;
		}

		return ThirdptyConsts.RETURN_CODE_SUCCESS;
	}

	/**
	 * 验证时间戳类型为数值型 long.
	 * 
	 * @param time
	 *            time stamp
	 * @return 是否为数值
	 */
	private boolean isLong(String time) {
		try {
			// Any parse failure counts as "not a long", including null, text, decimals and values
			// out of range.
			Long.parseLong(time);
			return true;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * 验证时间戳，5分钟内有效时间.
	 * 
	 * @param queryTime
	 *            query time stamp
	 * @return 是否在有效期内
	 */
	private boolean verifyTimestamp(long queryTime) {

		long curTime = System.currentTimeMillis();
		// 5分钟内，有效时间
		if ((curTime / 1000 - queryTime / 1000) >= ThirdptyConsts.MAX_QUERY_PERIOD) {
			logger.error("timestamp is out of period");
			return false;
		}
		return true;
	}
	
	/**
	 * 验证MD5值.
	 * @param paramMap 多个值加密串
	 * @param token 加密token
	 * @param originalSign 原始MD5摘要值
	 * @return 是否验证成功
	 */
	public static boolean verifyMD5Sign(Map<String,String> paramMap, String token, String originalSign) {
		// 处理原始串、加token、去掉等号
		String orgStr = CommonLogic.getKeySortDataStringForNoneEquals(paramMap,token);
		logger.debug("verifyMD5Sign orgStr length is "+orgStr.length());
		// MD5加密
		String md5Result = CommonLogic.toMD5(orgStr).toUpperCase();
		logger.debug("verifyMD5Sign [originalSign]["+originalSign+"]");
		// 比较MD5加密后的值和原有值
		if(originalSign != null && MessageDigest.isEqual(
				md5Result.getBytes(StandardCharsets.UTF_8),
				originalSign.getBytes(StandardCharsets.UTF_8))){
			return true;
		}
		logger.error("sign is incorrect");
		return false;
	}

}
