/*
 * Checks that each ThirdQueryResultLogic builder wraps its arguments in one Result element, with
 * resultCode and resultMsg first and any extra child after them.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ThirdQueryResultLogicTest {

	@Test
	void eachBuilderWritesResultWithItsValues() {
		// The message text is written as-is, so non-ASCII characters appear unescaped in the
		// expected string.
		assertEquals("<Result><resultCode>000000</resultCode><resultMsg>成功</resultMsg></Result>",
				ThirdQueryResultLogic.buildQueryResult("000000", "成功"));
		assertEquals("<Result><resultCode>000000</resultCode><resultMsg>ok</resultMsg>"
				+ "<codeInfo>CODES</codeInfo></Result>",
				ThirdQueryResultLogic.buildQueryExportCodeResult("000000", "ok", "CODES"));
		assertEquals("<Result><resultCode>200011</resultCode><resultMsg>none</resultMsg>"
				+ "<data>DATA</data></Result>",
				ThirdQueryResultLogic.buildQueryCodeBySnCodeResult("200011", "none", "DATA"));
		// The three counts appear as decimal text in argument order: success, duplicate, fail.
		assertEquals("<Result><resultCode>000000</resultCode><resultMsg>ok</resultMsg><succCount>3</succCount>"
				+ "<duplicateCount>1</duplicateCount><failCount>2</failCount></Result>",
				ThirdQueryResultLogic.buildQueryImportCodeResult("000000", "ok", 3, 1, 2));
	}
}
