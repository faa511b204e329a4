/*
 * Sends e-coupon platform requests to a third party over HTTP and returns the third party's raw
 * reply as a string. Each push method takes the same path: it turns the query's message into XML,
 * encrypts it with key and iv through ThirdMessageLogic, and signs the header fields plus that
 * ciphertext in buildSign using token. It then sends eight parameters named by PARAMNAME. https
 * URLs go by GET through the caller's HttpClient, and every other URL goes by POST. The three
 * credential fields are set only at construction and are shared read-only by every call. Failures
 * while sending are logged and give an empty string.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.ExternalCavNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode.ExportCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze.FreezeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode.ImportCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode.QueryCodeBySnCode;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode.ReSendCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sentcode.SentCodeNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze.UnFreezeQuery;
import com.salama.easyhttp.client.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.log4j.Logger;

/**
 * 
 * 说明:  电子券<-->第三方 消息外部是query 内部是message请求处理类
 *
 */
public class QueryEcouponLogic {

	private final static Logger logger = Logger.getLogger(QueryEcouponLogic.class);
	
	/**
	 * Wire parameter names, matched by position with the value arrays built in every push method.
	 * Index 6 carries the encrypted message and index 7 the signature, so reordering or inserting
	 * a name here without changing every array sends values under the wrong names.
	 */
	public final static String PARAMNAME[] = {
		"msgtype",
		"format",
		"version",
		"appId",
		"timestamp",
		"method",
		"message",
		"sign",
	};

	/**
	 * Signing secret handed to CommonLogic in buildSign. It is mixed into the signature but is
	 * never sent as a parameter itself.
	 */
	private String token = "";
	/**
	 * Encryption key passed with iv to ThirdMessageLogic.encrypt for every outgoing message.
	 */
	private String key = "";
	private String iv = "";
	
	
	/**
	 * Leaves token, key and iv at their empty-string initial values, which every push then uses
	 * unchanged for encryption and signing.
	 */
	public QueryEcouponLogic() {
		super();
	}

	/**
	 * The fields are private and only constructors assign them, so the credentials are fixed for
	 * the life of the instance.
	 */
	public QueryEcouponLogic(String token, String key, String iv) {
		super();
		this.token = token;
		this.key = key;
		this.iv = iv;
	}

	/**
	 * 
	 * 说明:  电子券平台->第三方；发券请求接口
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushSendCode(HttpClient httpClient, String url, SendCodeQuery query) {
		// A fresh ThirdMessageLogic per call, so nothing about encryption is carried between
		// requests.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		// Encryption must come before signing because buildSign signs this ciphertext, not the
		// plain XML. These three lines sit outside the try, so an exception from toXml, encrypt or
		// buildSign reaches the caller instead of being logged.
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		// Signature over the six header values plus the encrypted message; it is sent as the
		// eighth parameter.
		String sign = buildSign(query, message);
		// Stays empty when the HTTP call throws, so callers see "" rather than an exception for
		// transport failures.
		String returnValue = "";
		try {
			if (isSSL(url)) {
				// Values are listed in the exact order of PARAMNAME: msgtype, format, version,
				// appId, timestamp, method, message, sign.
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				// Same eight values in the same order as the GET branch; the trailing null is the
				// fourth argument doPost takes.
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			// The reply is logged with the appId so a response can be tied to the requesting
			// application.
			logger.info("pushSendCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			// Any exception from either request is swallowed here after logging, and returnValue
			// keeps whatever it held, normally "".
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；发券结果通知接口
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return 第三方返回值
	 */
	public String pushSentCodeNotify(HttpClient httpClient, String url, SentCodeNotify notify) {
		// Same flow as pushSendCode, here for a result notification; buildSign accepts notify
		// because it is used as a Head.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(notify.getMessage().toXml(), key, iv);
		String sign = buildSign(notify, message);
		String returnValue = "";
		try {
			// Chooses GET or POST by the https check, exactly as in pushSendCode.
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						notify.getMsgtype(),
						notify.getFormat(),
						notify.getVersion(),
						notify.getAppId(),
						notify.getTimestamp(),
						notify.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						notify.getMsgtype(),
						notify.getFormat(),
						notify.getVersion(),
						notify.getAppId(),
						notify.getTimestamp(),
						notify.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushSentCodeNotify returnValue is " + returnValue + " ; [appId][" + notify.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；补发券请求接口
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushReSendCode(HttpClient httpClient, String url, ReSendCodeQuery query) {
		// Same encrypt, sign and send sequence as pushSendCode, for a resend request.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			// The log prefix names this method so resend replies can be told apart from first
			// sends.
			logger.info("pushReSendCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；冻结券请求接口
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushFreezeCode(HttpClient httpClient, String url, FreezeQuery query) {
		// Same flow as pushSendCode, for a freeze request.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushFreezeCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；解冻券请求接口
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushUnFreezeCode(HttpClient httpClient, String url, UnFreezeQuery query) {
		// Same flow as pushSendCode, for an unfreeze request.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushUnFreezeCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；已销优惠券录入接口
	 * @param httpClient 
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushImportCode(HttpClient httpClient, String url, ImportCodeQuery query) {
		// Same flow as pushSendCode, for importing already-used coupons.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushImportCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；消息通知接口
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return 第三方返回值
	 */
	public String pushExternalCavNotify(HttpClient httpClient, String url, ExternalCavNotify notify) {
		// Same flow as pushSendCode, sending a notification message.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(notify.getMessage().toXml(), key, iv);
		String sign = buildSign(notify, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						notify.getMsgtype(),
						notify.getFormat(),
						notify.getVersion(),
						notify.getAppId(),
						notify.getTimestamp(),
						notify.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						notify.getMsgtype(),
						notify.getFormat(),
						notify.getVersion(),
						notify.getAppId(),
						notify.getTimestamp(),
						notify.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushExternalCavNotify returnValue is " + returnValue + " ; [appId][" + notify.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；预售券发放结果查询
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushCavQuery(HttpClient httpClient, String url, CavQuery query) {
		// Same flow as pushSendCode, for the result query on presale coupons.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushCavQuery returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；单个优惠券查询接口
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushQueryCodeBySnCode(HttpClient httpClient, String url, QueryCodeBySnCode query) {
		// Same flow as pushSendCode, looking up a single coupon.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			logger.info("pushQueryCodeBySnCode returnValue is " + returnValue + " ; [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  电子券平台->第三方；导出券信息
	 * @param httpClient
	 * @param url
	 * @param query
	 * @return 第三方返回值
	 */
	public String pushExportCode(HttpClient httpClient, String url, ExportCodeQuery query) {
		// Same flow as pushSendCode, for exporting coupon information.
		ThirdMessageLogic thirdMessageLogic = new ThirdMessageLogic();
		String message = thirdMessageLogic.encrypt(query.getMessage().toXml(), key, iv);
		String sign = buildSign(query, message);
		String returnValue = "";
		try {
			if (isSSL(url)) {
				returnValue = HttpClientUtil.doGet(httpClient, url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign,
					});
			} else {
				returnValue = HttpClientUtil.doPost(url, PARAMNAME, new String[]{
						query.getMsgtype(),
						query.getFormat(),
						query.getVersion(),
						query.getAppId(),
						query.getTimestamp(),
						query.getMethod(),
						message,
						sign
					}, null);
			}
			// Unlike the other push methods, only the appId is logged here and the reply body is
			// left out, though it is still returned.
			logger.info("pushExportCode [appId][" + query.getAppId() + "]");
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 
	 * 说明:  生成请求第三方接口的签名
	 * @param head
	 * @param encMessage
	 * @return 大写的MD5签名
	 */
	private String buildSign(Head head, String encMessage) {
		// Collects the seven signed parameters, which are every PARAMNAME entry except sign, under
		// the same names and with the same values that go on the wire. Any key or value change
		// here must match what the push methods send.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("msgtype", head.getMsgtype());
		paramMap.put("format", head.getFormat());
		paramMap.put("version", head.getVersion());
		paramMap.put("appId", head.getAppId());
		paramMap.put("timestamp", head.getTimestamp());
		paramMap.put("method", head.getMethod());
		// The encrypted text is signed rather than the XML, so the signature holds only for this
		// exact ciphertext.
		paramMap.put("message", encMessage);
		// CommonLogic turns the map and token into the one string to be hashed; insertion order
		// into the HashMap is not relied on here.
		String keySortString = CommonLogic.getKeySortDataStringForNoneEquals(paramMap, token);
		// The MD5 result is upper-cased before sending; for example, a digest starting "3fa9" is
		// sent as "3FA9".
		return CommonLogic.toMD5(keySortString).toUpperCase();
	}
	
	/**
	 * 
	 * 说明:  是否是https 请求
	 * @param url
	 * @return
	 */
	private static boolean isSSL(String url) {
		// A null or empty URL counts as not https, so the push methods fall through to the POST
		// branch.
		if (CommonLogic.isNullOrEmpty(url)) {
			return false;
		}
		if (url.toLowerCase().startsWith("https")) {
			return true;
		} else {
			return false;
		}
	}
	
}
