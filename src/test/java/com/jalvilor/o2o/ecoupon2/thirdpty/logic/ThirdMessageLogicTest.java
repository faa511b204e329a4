/*
 * Checks ThirdMessageLogic against the JDK directly. Its encrypt output must equal the hex of an
 * AES/CBC/PKCS5 encryption with the partner key and IV. Decrypt must restore the text and give
 * null under another key. XML written by toXml must parse back through the matching parse methods.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.IV;
import static com.jalvilor.o2o.ecoupon2.thirdpty.logic.TestPartner.KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.ExternalCavNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode.ExportCodeQueryMessage;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class ThirdMessageLogicTest {

	private final ThirdMessageLogic logic = new ThirdMessageLogic();

	@Test
	void encryptGivesHexOfAesCbcAndDecryptGivesTheTextBack() throws Exception {
		String original = "<Message><merchantName>核销门店</merchantName></Message>";
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// getBytes() uses the platform charset; the key and IV here are plain ASCII digits and
		// letters, so the bytes match UTF-8.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"), new IvParameterSpec(IV.getBytes()));
		String expected = HexFormat.of().formatHex(cipher.doFinal(original.getBytes(StandardCharsets.UTF_8)));

		String encrypted = logic.encrypt(original, KEY, IV);

		// Compared ignoring case, since only the hex digits matter and not whether encrypt writes
		// them upper or lower case.
		assertTrue(expected.equalsIgnoreCase(encrypted), encrypted);
		assertEquals(original, logic.decrypt(encrypted, KEY, IV));
		// A different key of the same length makes decryption fail, and decrypt reports that as
		// null rather than as an exception.
		assertNull(logic.decrypt(encrypted, "abcdefabcdefabcdefabcdefabcdefab", IV));
	}

	@Test
	void bodiesWrittenByToXmlReadBackWithTheirValues() {
		ExportCodeQueryMessage query = new ExportCodeQueryMessage();
		query.setCouponId("COUPON001");
		query.setCount(25);
		query.setActiveSnCode(0);
		// count and activeSnCode are ints, so 25 and 0 check number conversion in both directions.
		ExportCodeQueryMessage readQuery = logic.parseExportCodeQueryMsg(query.toXml());
		assertEquals("COUPON001", readQuery.getCouponId());
		assertEquals(25, readQuery.getCount());
		assertEquals(0, readQuery.getActiveSnCode());

		ExternalCavNotifyMessage notify = new ExternalCavNotifyMessage();
		notify.setCouponId("COUPON001");
		notify.setSnCode("SN0001");
		notify.setMerchantName("示例门店");
		notify.setCavTime("2026-12-16 12:00:00");
		String xml = notify.toXml();
		assertTrue(xml.startsWith("<Message><"), xml);
		ExternalCavNotifyMessage readNotify = logic.parseExternalCavNotifyMessage(xml);
		assertEquals("COUPON001", readNotify.getCouponId());
		assertEquals("SN0001", readNotify.getSnCode());
		assertEquals("示例门店", readNotify.getMerchantName());
		assertEquals("2026-12-16 12:00:00", readNotify.getCavTime());
		// merchantId was never set, so it reads back as the empty default.
		assertEquals("", readNotify.getMerchantId());
	}
}
