/*
 * Checks converting task parameter strings to typed values, and rendering parameter values and a
 * task's parameter types as text.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quatelor.task.provider.IExtendedTask;

import org.junit.Test;

public class TaskUtilTest {

	@Test
	public void convertsAndDescribesTaskParameters() {
		// For char the string is read as a number, so "65" gives the character with code 65, 'A'.
		assertEquals('A', TaskUtil.convertParameter("65", char.class));
		assertEquals(2.5, TaskUtil.convertParameter("2.5", double.class));
		// Boolean parsing ignores case.
		assertEquals(true, TaskUtil.convertParameter("TRUE", boolean.class));
		assertEquals(7, TaskUtil.convertParameter("7", Integer.class));
		try {
			TaskUtil.convertParameter("x", Object.class);
			fail();
		} catch (final IllegalArgumentException e) {
			assertEquals("Cannot convert parameter x to type class java.lang.Object", e.getMessage());
		}
		assertEquals(" (1, a)", TaskUtil.getParameterString(new Object[] { 1, "a" }));
		assertEquals("", TaskUtil.getParameterString(new Object[0]));
		// A nested lambda builds a task whose parameter types are int and double.
		final IExtendedTask task = () -> () -> new Class<?>[] { int.class, double.class };
		assertEquals("(int, double)", TaskUtil.getParameterTypeString(task));
	}
}
