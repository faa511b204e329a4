/*
 * Checks ThirdQueryLogic.verifyQuery: a fresh signed request returns 000000, and each single
 * change gives its own code. sign() builds the source string by hand in the same key order and
 * form as CommonLogic.getKeySortDataStringForNoneEquals, and writes the MD5 as upper-case hex.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.IV;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.KEY;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.TOKEN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.Query;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class ThirdQueryLogicTest {

	private final ThirdQueryLogic logic = new ThirdQueryLogic(TOKEN);

	/** A fresh request, signed by the protocol's rule: keys in ascending order, each with its value, then the token. */
	private static Query signedQuery() throws Exception {
		Query query = new Query();
		TestPartner.fillHead(query, "request_msg", "10");
		query.setMessage(new ThirdMessageLogic().encrypt("<Message><couponId>C1</couponId></Message>", KEY, IV));
		sign(query);
		return query;
	}

	private static void sign(Query query) throws Exception {
		String text = "appId" + query.getAppId() + "format" + query.getFormat() + "message" + query.getMessage()
				+ "method" + query.getMethod() + "msgtype" + query.getMsgtype() + "timestamp" + query.getTimestamp()
				+ "version" + query.getVersion() + TOKEN;
		byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		query.setSign(HexFormat.of().withUpperCase().formatHex(md5));
	}

	@Test
	void freshSignedRequestPasses() throws Exception {
		assertEquals("000000", logic.verifyQuery(signedQuery(), "1.0"));
	}

	@Test
	void eachFaultGivesItsCode() throws Exception {
		Query query = signedQuery();
		query.setFormat("json");
		assertEquals("100001", logic.verifyQuery(query, "1.0"));

		// The request says 1.0 while the caller expects 2.0.
		assertEquals("100002", logic.verifyQuery(signedQuery(), "2.0"));

		query = signedQuery();
		// Ten minutes back is 600,000 ms; re-signing keeps the sign valid, so only the age
		// differs.
		query.setTimestamp(String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000));
		sign(query);
		assertEquals("100004", logic.verifyQuery(query, "1.0"));

		query = signedQuery();
		// Appending to the hex message without re-signing leaves the sign computed over the old
		// fields.
		query.setMessage(query.getMessage() + "00");
		assertEquals("100005", logic.verifyQuery(query, "1.0"));

		query = signedQuery();
		query.setMethod("40");
		// Re-signed, so only the pairing of method 40 with request_msg differs from a fresh
		// request.
		sign(query);
		assertEquals("100006", logic.verifyQuery(query, "1.0"));
	}
}
