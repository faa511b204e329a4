/*
 * Checks QueryEcouponLogic.pushSendCode against a TestPartner peer, over HTTP with no client and
 * over HTTPS with a trusting client. Each test sets the peer's answer and checks the call returns
 * it verbatim. It then verifies what arrived: the parameter names, the sign under the shared
 * token, and the decrypted body. The HTTP case expects POST and the HTTPS case GET, and the peer
 * reads both forms.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.IV;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.KEY;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.TOKEN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQuery;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQueryMessage;

import java.util.Set;

import org.apache.http.impl.client.CloseableHttpClient;
import org.junit.jupiter.api.Test;

class QueryEcouponLogicTest {

	/**
	 * The peer sends this text back and the test compares only strings, so its content is never
	 * parsed.
	 */
	private static final String ANSWER = "<Result><resultCode>000000</resultCode><resultMsg>成功</resultMsg></Result>";

	private final QueryEcouponLogic logic = new QueryEcouponLogic(TOKEN, KEY, IV);

	private static SendCodeQuery sendCodeQuery() {
		SendCodeQuery query = new SendCodeQuery();
		TestPartner.fillHead(query, "request_msg", "10");
		SendCodeQueryMessage message = new SendCodeQueryMessage();
		message.setCouponId("COUPON001");
		message.setTransCode("000000010000014c68c3550100000001");
		message.setUserType("1");
		message.setUserNumber("13800000000");
		query.setMessage(message);
		return query;
	}

	/** The peer got the eight fields, the sign checks out and the message reads back as the body. */
	private static void assertArrived(TestPartner peer, SendCodeQuery query) {
		// Set.of rejects duplicates, so this also requires PARAMNAME to hold no repeated name.
		assertEquals(Set.of(QueryEcouponLogic.PARAMNAME), peer.params.keySet());
		assertEquals("000000", new ThirdQueryLogic(TOKEN).verifyQuery(peer.query(), "1.0"));
		ThirdMessageLogic messageLogic = new ThirdMessageLogic();
		String xml = messageLogic.decrypt(peer.params.get("message"), KEY, IV);
		// Equality with toXml shows the sender encrypts exactly the message's XML, with no extra
		// wrapping.
		assertEquals(query.getMessage().toXml(), xml);
		SendCodeQueryMessage message = messageLogic.parseSendCodeQueryMsg(xml);
		assertEquals("COUPON001", message.getCouponId());
		assertEquals("000000010000014c68c3550100000001", message.getTransCode());
		assertEquals("1", message.getUserType());
		assertEquals("13800000000", message.getUserNumber());
	}

	@Test
	void pushSendCodeOverHttpPostsTheFormAndGivesTheAnswer() throws Exception {
		SendCodeQuery query = sendCodeQuery();
		try (TestPartner peer = TestPartner.http()) {
			peer.answer = ANSWER;
			assertEquals(ANSWER, logic.pushSendCode(null, peer.url(), query));
			assertEquals("POST", peer.requestMethod);
			assertArrived(peer, query);
		}
	}

	@Test
	void pushSendCodeOverHttpsGetsThroughTheGivenClient() throws Exception {
		SendCodeQuery query = sendCodeQuery();
		// Resources close in reverse order, the client before the peer.
		try (TestPartner peer = TestPartner.https(); CloseableHttpClient client = TestPartner.trustingClient()) {
			peer.answer = ANSWER;
			assertEquals(ANSWER, logic.pushSendCode(client, peer.url(), query));
			assertEquals("GET", peer.requestMethod);
			assertArrived(peer, query);
		}
	}
}
