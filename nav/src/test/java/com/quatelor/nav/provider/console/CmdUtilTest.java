/*
 * Checks that CmdUtil reads pose, id and integer arguments one after another from an interpreter,
 * writes a message for each invalid one, and formats chains of causes.
 */
package com.quatelor.nav.provider.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringWriter;

import org.junit.Test;

public class CmdUtilTest {

	@Test
	public void readsAndFormatsArguments() {
		final StringWriter out = new StringWriter();
		final CommandInterpreterImpl ci = new CommandInterpreterImpl("1 abc 2 -3 4 x".split(" "), out);
		// readPose takes "1 abc 2", and the non-numeric "abc" shows up as 0.000.
		assertEquals("1.000 / 0.000 / 2.000", CmdUtil.format(CmdUtil.readPose(ci)));
		// -3 is rejected as an id, giving -1 and a message, and the next read gets 4.
		assertEquals(-1, CmdUtil.readId(ci));
		assertEquals("Not a valid id: -3\n", out.toString());
		assertEquals(4, CmdUtil.readId(ci));
		// "x" is not an integer, which gives null; with no arguments left, readPose also gives
		// null.
		assertNull(CmdUtil.readInt(ci));
		assertNull(CmdUtil.readPose(ci));
		assertEquals("Not a valid id: -3\nNot a valid integer: x\nNeed a valid pose argument\n", out.toString());
		assertEquals("\n\tCaused by: java.lang.IllegalStateException: inner",
				CmdUtil.printCauseTrace(new RuntimeException(new IllegalStateException("inner"))));
	}
}
