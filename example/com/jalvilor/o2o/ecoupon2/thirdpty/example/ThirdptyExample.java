/*
 * Runs a receiver and a sender against each other in one process: main starts a JDK HTTP server on
 * a free loopback port, then pushes a send-code request and a CAV notify to it through
 * QueryEcouponLogic and ThirdNotifyLogic. The receive handler rebuilds a Query from the form
 * fields and checks it with ThirdQueryLogic. Only on success does it decrypt the message and parse
 * it by method. Both sides read the same TOKEN, KEY and IV constants, so the sign check and
 * decryption succeed only while these match. Every handled request is answered with HTTP 200 and a
 * result XML that carries the check's code.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.example;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Head;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.Query;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.ThirdptyConsts;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.logic.QueryEcouponLogic;
import com.jalvilor.o2o.ecoupon2.thirdpty.logic.ThirdMessageLogic;
import com.jalvilor.o2o.ecoupon2.thirdpty.logic.ThirdNotifyLogic;
import com.jalvilor.o2o.ecoupon2.thirdpty.logic.ThirdQueryLogic;
import com.jalvilor.o2o.ecoupon2.thirdpty.logic.ThirdQueryResultLogic;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 示例：本机127.0.0.1上的接收方，以及向它推送一个发券请求和一个核销通知的发送方
 *
 */
public class ThirdptyExample {

	/**
	 * Shared by sender and receiver: the senders sign and encrypt with TOKEN, KEY and IV, and
	 * receive verifies and decrypts with the same three, so changing one side alone makes every
	 * check fail.
	 */
	private static final String TOKEN = "exampletoken";
	private static final String KEY = "01234567890123450123456789012345";
	private static final String IV = "0123456789abcdef";

	public static void main(String[] args) throws IOException {
		// Port 0 lets the system pick a free port and backlog 0 takes the default; the real port
		// is read back after start to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/thirdpty", ThirdptyExample::receive);
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/thirdpty";
		try {
			SendCodeQuery query = new SendCodeQuery();
			fillHead(query, ThirdptyConsts.MSG_TYPE_REQUEST, ThirdptyConsts.METHOD_QEY_SENDCODE);
			SendCodeQueryMessage queryMessage = new SendCodeQueryMessage();
			queryMessage.setCouponId("COUPON001");
			queryMessage.setTransCode("000000010000014c68c3550100000001");
			queryMessage.setUserType("1");
			queryMessage.setUserNumber("13800000000");
			query.setMessage(queryMessage);
			// With a null client the logic makes its own HTTP call; the returned string is the
			// body receive answers with, the result XML.
			String answer = new QueryEcouponLogic(TOKEN, KEY, IV).pushSendCode(null, url, query);
			System.out.println("sender: pushSendCode answer " + answer);

			CavNotify notify = new CavNotify();
			fillHead(notify, ThirdptyConsts.MSG_TYPE_NOTIFY, ThirdptyConsts.METHOD_NOTI_CAV);
			CavNotifyMessage notifyMessage = new CavNotifyMessage();
			notifyMessage.setCouponId("COUPON001");
			notifyMessage.setSnCode("SN0001");
			notifyMessage.setTransCode("000000010000014c68c3550100000001");
			notifyMessage.setMerchantId("SHOP01");
			notifyMessage.setMerchantName("示例门店");
			notifyMessage.setCavTime("2026-12-16 12:00:00");
			notify.setMessage(notifyMessage);
			// True only when the receiver answers HTTP 200, which receive sends for every request
			// it handles.
			boolean notified = new ThirdNotifyLogic(TOKEN, KEY, IV).pushCavNotify(null, url, notify);
			System.out.println("sender: pushCavNotify " + notified);
		} finally {
			// Stopping in finally shuts the listener even when a push throws; delay 0 drops any
			// exchange still open.
			server.stop(0);
		}
	}

	/**
	 * The timestamp is the current time in milliseconds, which the receiver's check compares with
	 * its clock; ThirdQueryLogicTest shows a ten-minute-old stamp refused.
	 */
	private static void fillHead(Head head, String msgtype, String method) {
		head.setMsgtype(msgtype);
		head.setFormat(ThirdptyConsts.FORMAT_XML);
		head.setVersion(ThirdptyConsts.VERSION_1_0);
		head.setAppId("APP001");
		head.setTimestamp(String.valueOf(System.currentTimeMillis()));
		head.setMethod(method);
	}

	private static void receive(HttpExchange exchange) throws IOException {
		// Query string first, body otherwise, so GET and form POST requests parse the same way.
		String params = exchange.getRequestURI().getRawQuery();
		if (params == null) {
			params = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		for (NameValuePair pair : URLEncodedUtils.parse(params, StandardCharsets.UTF_8)) {
			paramMap.put(pair.getName(), pair.getValue());
		}
		// Fields missing from the form come back as null and replace the empty-string defaults of
		// Head and Query.
		Query query = new Query();
		query.setMsgtype(paramMap.get(ThirdptyConsts.PARAMNAME_MSGTYPE));
		query.setFormat(paramMap.get(ThirdptyConsts.PARAMNAME_FORMAT));
		query.setVersion(paramMap.get(ThirdptyConsts.PARAMNAME_VERSION));
		query.setAppId(paramMap.get(ThirdptyConsts.PARAMNAME_APPID));
		query.setTimestamp(paramMap.get(ThirdptyConsts.PARAMNAME_TIMESTAMP));
		query.setMethod(paramMap.get(ThirdptyConsts.PARAMNAME_METHOD));
		query.setMessage(paramMap.get(ThirdptyConsts.PARAMNAME_MESSAGE));
		query.setSign(paramMap.get(ThirdptyConsts.PARAMNAME_SIGN));

		// Version 1.0 is the one this receiver accepts; the returned code goes into the answer
		// whether or not it is success.
		String resultCode = new ThirdQueryLogic(TOKEN).verifyQuery(query, ThirdptyConsts.VERSION_1_0);
		if (resultCode.equals(ThirdptyConsts.RETURN_CODE_SUCCESS)) {
			ThirdMessageLogic messageLogic = new ThirdMessageLogic();
			String xml = messageLogic.decrypt(query.getMessage(), KEY, IV);
			// A method other than these two prints nothing but still gets an answer.
			if (query.getMethod().equals(ThirdptyConsts.METHOD_QEY_SENDCODE)) {
				SendCodeQueryMessage message = messageLogic.parseSendCodeQueryMsg(xml);
				System.out.println("receiver: send code couponId[" + message.getCouponId() + "] transCode["
						+ message.getTransCode() + "] userType[" + message.getUserType() + "] userNumber["
						+ message.getUserNumber() + "]");
			} else if (query.getMethod().equals(ThirdptyConsts.METHOD_NOTI_CAV)) {
				CavNotifyMessage message = messageLogic.parseCavNotifyMsg(xml);
				System.out.println("receiver: cav couponId[" + message.getCouponId() + "] snCode["
						+ message.getSnCode() + "] transCode[" + message.getTransCode() + "] merchantId["
						+ message.getMerchantId() + "] merchantName[" + message.getMerchantName() + "] cavTime["
						+ message.getCavTime() + "]");
			}
		}

		// The status is 200 whatever resultCode is, so callers read the outcome from the XML
		// rather than the HTTP status.
		byte[] answer = ThirdQueryResultLogic.buildQueryResult(resultCode, "").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
