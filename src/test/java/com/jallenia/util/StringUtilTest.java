/*
 * Checks StringUtil's null-to-empty and trimming helpers, and how isNotEmpty keeps the last
 * non-blank value it was given.
 */
package com.jallenia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void nullIsEmptyAndTrimmed() {
		assertEquals("", StringUtil.getString(null));
		assertEquals(" a ", StringUtil.getString(" a "));
		assertEquals("a", StringUtil.getTrimedString(" a "));
		assertEquals("", StringUtil.getTrimedString(null));
	}

	@Test
	public void isNotEmptyRemembersLastNonEmptyValue() {
		assertTrue(StringUtil.isNotEmpty("  x ", true));
		assertEquals("x", StringUtil.getCurrentString());
		assertFalse(StringUtil.isNotEmpty("   ", true));
		assertFalse(StringUtil.isNotEmpty(null, false));
		assertEquals("x", StringUtil.getCurrentString());
		assertTrue(StringUtil.isNotEmpty(" y ", false));
		assertEquals(" y ", StringUtil.getCurrentString());
	}
}
