/*
 * Gathers the shared constants of the third-party coupon interface: request parameter names,
 * message type, format and version values, method codes, XML element names and return codes. The
 * message classes' toXml methods use MESSAGE as their root tag, so changing it changes the root
 * element of each of those messages. Method and return codes are Strings, so they match only by
 * exact text: "010" is not "10".
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data;

public class ThirdptyConsts {
	/**
	 * 合作企业的app可以查询多长时间前的支付码数据
	 */
	public static final long MAX_QUERY_PERIOD = 5 * 60;

	/** 请求参数 **/
	public static final String PARAMNAME_MSGTYPE = "msgtype";
	public static final String PARAMNAME_FORMAT = "format";
	public static final String PARAMNAME_VERSION = "version";
	public static final String PARAMNAME_APPID = "appId";
	public static final String PARAMNAME_TIMESTAMP = "timestamp";
	public static final String PARAMNAME_METHOD = "method";
	public static final String PARAMNAME_MESSAGE = "message";
	public static final String PARAMNAME_SIGN = "sign";

	/** 消息类型 **/
	public static final String MSG_TYPE_REQUEST = "request_msg";
	public static final String MSG_TYPE_NOTIFY = "notify_msg";

	/** 数据格式 **/
	public static final String FORMAT_XML = "xml";

	/** 版本号 **/
	public static final String VERSION_1_0 = "1.0";

	/** 方法 **/
	public static final String METHOD_QEY_SENDCODE = "10";
	/**
	 * The first digit of a method code groups it by name: 1x send queries, 3x and 4x
	 * notifications, 5x freeze and serial-batch queries, 6x external CAV notice and CAV query, 7x
	 * code-info lookups.
	 */
	public static final String METHOD_QEY_RESENDCODE = "11";
	public static final String METHOD_NOTI_SENTCODE = "30";
	public static final String METHOD_NOTI_CAV = "40";
	public static final String METHOD_NOTI_CANCEL = "41";
	public static final String METHOD_NOTI_EXPIRED = "42";
	public static final String METHOD_NOTI_FREEZE = "43";
	public static final String METHOD_NOTI_UNFREEZE = "44";
	public static final String METHOD_QEY_FREEZE = "50";
	public static final String METHOD_QEY_UNFREEZE = "51";
	public static final String METHOD_QEY_BATCH_IMPORT_SN = "52";
	public static final String METHOD_QEY_BATCH_EXPORT_SN = "53";
	public static final String METHOD_NOTI_CAV_FROM_EXTERNAL = "60";
	public static final String METHOD_QEY_CAV = "61";
	public static final String METHOD_QEY_CODE_INFO_BY_TICKETSERIALNO = "70";
	public static final String METHOD_QEY_CODE_INFO_BY_SNCODE = "71";

	/** 其他 **/
	public static final String QUERY_RESULT = "Result";
	/**
	 * MESSAGE is the tag each message class writes in place of its class name, so
	 * <CavQueryMessage> becomes <Message>.
	 */
	public static final String MESSAGE = "Message";

	/** 返回码 **/
	public static final String RETURN_CODE_SUCCESS = "000000";

	/**
	 * Codes 1000xx cover checks on the request itself: parameters, version, app, time, sign,
	 * method and decryption.
	 */
	public static final String RETURN_CODE_PARAMS_INVALID = "100001";
	public static final String RETURN_CODE_VERSION_ERROR = "100002";
	public static final String RETURN_CODE_APP_NOT_EXIST = "100003";
	public static final String RETURN_CODE_OUTOFDATE = "100004";
	public static final String RETURN_CODE_SIGN_ERROR = "100005";
	public static final String RETURN_CODE_METHOD_INVALID = "100006";
	public static final String RETURN_CODE_DECRIPT_ERROR = "100007";

	/**
	 * Codes 2000xx cover failures on trade codes, coupons, coupon codes and app rights; 200003 and
	 * 200004 are not defined.
	 */
	public static final String RETURN_CODE_TRANSCODE_ALREADY_EXIST = "200001";
	public static final String RETURN_CODE_TRANSCODE_NOT_EXIST = "200002";
	public static final String RETURN_CODE_COUPON_NOT_EXIST = "200005";
	public static final String RETURN_CODE_COUPON_CODE_HAS_USE_UP = "200006";
	public static final String RETURN_CODE_COUPON_STATUS_INVALID = "200007";
	public static final String RETURN_CODE_COUPON_NOT_ONLINE = "200008";
	public static final String RETURN_CODE_COUPON_ALREAY_OFFLINE = "200009";
	public static final String RETURN_CODE_COUPON_CODE_STATUS_ERROR = "200010";
	public static final String RETURN_CODE_COUPON_CODE_NOT_EXIST = "200011";
	public static final String RETURN_CODE_COUPON_CODE_NOT_BELONG_TO_ORGUSER = "200012";
	public static final String RETURN_CODE_APP_NO_AUTH = "200013";
	public static final String RETURN_CODE_OVER_COUNT_LIMIT = "200014";
	public static final String RETURN_CODE_NOT_SUPPORT_IMPORT_CODE = "200015";
	public static final String RETURN_CODE_NOT_SUPPORT_EXTERNAL_CAV = "200016";
	public static final String RETURN_CODE_COUPON_CODE_EXPIREDATE_ERROR = "200017";

	/**
	 * The system error code sits outside both the 100xxx and 200xxx ranges.
	 */
	public static final String RETURN_CODE_SYSTEM_ERROR = "999999";

}
