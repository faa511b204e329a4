/*
 * Pushes coupon-code event notifications to a partner endpoint as a signed, encrypted form POST.
 * Each push method turns the notify's message into XML, encrypts it with ThirdMessageLogic using
 * this instance's key and IV, and signs the header fields plus the ciphertext with buildSign and
 * the token. It then posts the eight PARAMNAME fields through CommonLogic, over HTTPS or plain
 * HTTP depending on the URL. The token, key and IV are set once in the constructor and read by
 * every push, and each push returns the post result, or false when the post throws.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cancel.CancelNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.expire.ExpireNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze.FreezeNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode.ReSendCodeNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze.UnFreezeNotify;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.log4j.Logger;

/**
 * 第三方推送
 * 
 * 
 */
public class ThirdNotifyLogic {

	private static final Logger logger = Logger
			.getLogger(ThirdNotifyLogic.class);

	/**
	 * This order fixes the form fields: each push method lists its values in the same order, and
	 * buildSign uses indices 0 to 6, so sign at index 7 is never part of its own input.
	 */
	public static final String[] PARAMNAME = { "msgtype", "format", "version",
			"appId", "timestamp", "method", "message", "sign" };

	// 签名token
	private String token = "";

	// AES加密key
	private String key = "";

	// AES加密偏移量
	private String iv = "";

	/**
	 * Leaves token, key and iv as empty strings, which encrypt and buildSign then use unchanged.
	 */
	public ThirdNotifyLogic() {
		
	}
	
	/**
	 * Nothing reassigns these fields later, so one instance carries one set of partner
	 * credentials.
	 */
	public ThirdNotifyLogic(String token, String key, String iv) {
		this.token = token;
		this.key = key;
		this.iv = iv;
	}

	/**
	 * 推送下发confirm 通知
	 * 
	 * @param notify
	 */
	public boolean pushSendCodeNotify(HttpClient httpClient, String url,
			SendCodeNotify notify) {

		// Encryption and signing run before the try, so an exception from getMessage, toXml or
		// buildSign reaches the caller instead of turning into false.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		// The signature covers the encrypted text, not the XML, so the receiver can check it
		// before decrypting.
		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			// Only the HTTPS path gets the caller's httpClient; doPost is not given it.
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}
			// Logs the result with appId only, leaving the message and sign out of the log.
			logger.info(new StringBuilder("pushSendCodeNotify returnValue is ")
					.append(returnValue).append(" ; [appId][").append(
							notify.getAppId()).append("]").toString());
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}

	/**
	 * 推送重新赠送码给用户 通知
	 * 
	 * @param notify
	 */
	public boolean pushReSendCodeNotify(HttpClient httpClient, String url,
			ReSendCodeNotify notify) {

		// Matches pushSendCodeNotify step for step; only the notify type and log text differ.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}
			logger.info(new StringBuilder("pushReSendCodeNotify returnValue is ")
					.append(returnValue).append(" ; [appId][").append(
							notify.getAppId()).append("]").toString());
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}

	/**
	 * 推送 cav 通知
	 * 
	 * @param notify
	 */
	public boolean pushCavNotify(HttpClient httpClient, String url,
			CavNotify notify) {
		// The URL is logged before encryption, so it is recorded even when encryption or signing
		// throws.
		logger.info(new StringBuilder("NotifyLogic pushCavNotify url is ")
				.append(url).toString());
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}
			logger.info(new StringBuilder("pushCavNotify returnValue is ")
					.append(returnValue).append(" ; [appId][").append(
							notify.getAppId()).append("]").toString());
		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}

	
	/**
	 * 解除赠送码
	 * 
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return
	 */
	public boolean pushCancelNotify(HttpClient httpClient, String url,
			CancelNotify notify) {
		logger.info(new StringBuilder("NotifyLogic pushCancelNotify url is ")
				.append(url).toString());
		// Same encrypt, sign and post steps as the other pushes, with the CancelNotify's header
		// and message.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		// Unlike the send, resend and cav pushes, this one logs no result line, only exceptions.
		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}

		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	
	
	/**
	 * 赠送码冻结
	 * 
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return
	 */
	public boolean pushFreezeNotify(HttpClient httpClient, String url,
			FreezeNotify notify) {
		logger.info(new StringBuilder("NotifyLogic pushFreezeNotify url is ")
				.append(url).toString());
		// Same steps for a FreezeNotify; again only exceptions are logged after posting.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}

		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	/**
	 * 赠送码解冻
	 * 
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return
	 */
	public boolean pushUnFreezeNotify(HttpClient httpClient, String url,
			UnFreezeNotify notify) {
		logger.info(new StringBuilder("NotifyLogic pushUnFreezeNotify url is ")
				.append(url).toString());
		// Same steps for an UnFreezeNotify, with the same error handling.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}

		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	
	
	/**
	 * 优惠券过期
	 * 
	 * @param httpClient
	 * @param url
	 * @param notify
	 * @return
	 */
	public boolean pushExpireNotify(HttpClient httpClient, String url,
			ExpireNotify notify) {
		logger.info(new StringBuilder("NotifyLogic pushExpireNotify url is ")
				.append(url).toString());
		// Same steps for an ExpireNotify; false is returned when the post throws.
		String message = new ThirdMessageLogic().encrypt(notify.getMessage()
				.toXml(), key, iv);

		String sign = buildSign(notify, message);

		boolean returnValue = false;
		try {
			if (isSSL(url)) {
				returnValue = CommonLogic.doPostHttps(httpClient, url,
						PARAMNAME, new String[] { notify.getMsgtype(),
								notify.getFormat(), notify.getVersion(),
								notify.getAppId(), notify.getTimestamp(),
								notify.getMethod(), message, sign });
			} else {
				returnValue = CommonLogic.doPost(url, PARAMNAME, new String[] {
						notify.getMsgtype(), notify.getFormat(),
						notify.getVersion(), notify.getAppId(),
						notify.getTimestamp(), notify.getMethod(), message,
						sign });
			}

		} catch (Exception e) {
			logger.error("", e);
		}
		return returnValue;
	}
	

	/**
	 * <pre>
	 * 获取签名串的MD5数据：由头信息、加密后的message及token生成签名原串，
	 * 再进行MD5加密并转为大写
	 * </pre>
	 * 
	 * @return
	 */
	private String buildSign(Head head, String encMessage) {

		// Holds seven entries: the six header fields and the ciphertext under "message", keyed by
		// the PARAMNAME names.
		Map<String, String> paramMap = new HashMap<String, String>();

		paramMap.put(PARAMNAME[0], head.getMsgtype());
		paramMap.put(PARAMNAME[1], head.getFormat());
		paramMap.put(PARAMNAME[2], head.getVersion());
		paramMap.put(PARAMNAME[3], head.getAppId());
		paramMap.put(PARAMNAME[4], head.getTimestamp());
		paramMap.put(PARAMNAME[5], head.getMethod());

		paramMap.put(PARAMNAME[6], encMessage);

		// The token goes in as a separate argument rather than a map entry, so the debug log of
		// the map below never shows it; the returned string is then hashed with toMD5 and
		// uppercased.
		String orgString = CommonLogic.getKeySortDataStringForNoneEquals(
				paramMap, token);
		// 签名原串含token，只记录参数
		logger.debug(new StringBuilder("buildSign paramMap is[").append(
				paramMap).append("]").toString());

		// MD5加密
		return CommonLogic.toMD5(orgString).toUpperCase();
	}
	
	/**
	 * 是否SSL
	 * 
	 * @param url
	 * @return
	 */
	private static boolean isSSL(String url) {
		// A null or empty URL counts as not SSL and takes the doPost path.
		if (CommonLogic.isNullOrEmpty(url)) {
			return false;
		}
		if (url.toLowerCase().startsWith("https")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Prints false for the http URL, then true for the https one.
	 */
	public static void main(String[] args) {

		System.out.println(isSSL("http://www.baidu.com"));
		System.out.println(isSSL("https://www.baidu.com"));
	}
	
}
