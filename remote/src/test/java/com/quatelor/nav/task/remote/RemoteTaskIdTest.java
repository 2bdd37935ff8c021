/*
 * Checks how a remote task id is made canonical: a string loses its last @ part, a task's text
 * loses everything from its first @, a text without @ stays whole, and a class gives its name.
 */
package com.quatelor.nav.task.remote;

import static org.junit.Assert.assertEquals;

import com.quatelor.task.ITask;

import org.junit.Test;

public class RemoteTaskIdTest {
	
	@Test
	public void canonicalIds() {
		assertEquals("com.x.MyTask", new RemoteTaskId("com.x.MyTask@1a2b").toString());
		// Only the last @ part is cut, so "a@b@c" becomes "a@b", and copy keeps that.
		assertEquals("a@b", new RemoteTaskId("a@b@c").toString());
		assertEquals("a@b", new RemoteTaskId("a@b@c").copy().toString());
		assertEquals("java.lang.String", new RemoteTaskId(String.class).toString());
		final ITask task = new ITask() {
			@Override
			public String toString() {
				return "pkg.T@5f@1";
			}
		};
		// From a task the text is cut at its first @, so "pkg.T@5f@1" gives "pkg.T", unlike the
		// string form.
		assertEquals("pkg.T", new RemoteTaskId(task).toString());
		final ITask named = new ITask() {
			@Override
			public String toString() {
				return "pick pallet";
			}
		};
		assertEquals("pick pallet", new RemoteTaskId(named).toString());
	}
}
