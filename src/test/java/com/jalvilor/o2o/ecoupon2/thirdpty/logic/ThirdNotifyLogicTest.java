/*
 * Checks ThirdNotifyLogic.pushCavNotify over HTTP and HTTPS. A 200 answer gives true, with a POST
 * whose sign and message the receiving side accepts. A 500 answer or a port with no listener gives
 * false instead of an exception.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.IV;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.KEY;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.TOKEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotify;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotifyMessage;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.http.impl.client.CloseableHttpClient;
import org.junit.jupiter.api.Test;

class ThirdNotifyLogicTest {

	private final ThirdNotifyLogic logic = new ThirdNotifyLogic(TOKEN, KEY, IV);

	private static CavNotify cavNotify() {
		CavNotify notify = new CavNotify();
		// The head these notifies carry is notify_msg with method 40; ThirdQueryLogicTest shows
		// that 40 paired with request_msg is refused.
		TestPartner.fillHead(notify, "notify_msg", "40");
		CavNotifyMessage message = new CavNotifyMessage();
		message.setCouponId("COUPON001");
		message.setSnCode("SN0001");
		notify.setMessage(message);
		return notify;
	}

	@Test
	void pushCavNotifyIsTrueOnlyWhenThePeerAnswers200() throws Exception {
		try (TestPartner peer = TestPartner.http()) {
			assertTrue(logic.pushCavNotify(null, peer.url(), cavNotify()));
			assertEquals("POST", peer.requestMethod);
			assertEquals("000000", new ThirdQueryLogic(TOKEN).verifyQuery(peer.query(), "1.0"));
			CavNotifyMessage message = new ThirdMessageLogic()
					.parseCavNotifyMsg(new ThirdMessageLogic().decrypt(peer.params.get("message"), KEY, IV));
			assertEquals("SN0001", message.getSnCode());

			// Same peer, now answering 500: the request still arrives, but the result turns false.
			peer.status = 500;
			assertFalse(logic.pushCavNotify(null, peer.url(), cavNotify()));
		}
		int freePort;
		// Binding port 0 and then closing the socket leaves a port number with no listener, so the
		// next push meets a refused connection.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			freePort = socket.getLocalPort();
		}
		// The connection failure comes back as false, not as a thrown exception.
		assertFalse(logic.pushCavNotify(null, "http://127.0.0.1:" + freePort + "/thirdpty", cavNotify()));
	}

	@Test
	void pushCavNotifyOverHttpsPostsThroughTheGivenClient() throws Exception {
		try (TestPartner peer = TestPartner.https(); CloseableHttpClient client = TestPartner.trustingClient()) {
			assertTrue(logic.pushCavNotify(client, peer.url(), cavNotify()));
			assertEquals("POST", peer.requestMethod);
			assertEquals("000000", new ThirdQueryLogic(TOKEN).verifyQuery(peer.query(), "1.0"));
		}
	}
}
