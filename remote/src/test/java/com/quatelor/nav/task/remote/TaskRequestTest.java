/*
 * Checks that a task request gives back its parameters unchanged, that a serialized parameter
 * equals its copy, and that a null parameter is rejected.
 */
package com.quatelor.nav.task.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.Serializable;

import org.junit.Test;

public class TaskRequestTest {
	
	@Test
	public void parametersRoundTripAndNullIsRejected() {
		final RemoteTaskId id = new RemoteTaskId(TaskRequestTest.class);
		final TaskRequest request = new TaskRequest(id, 5, "s", new int[] {1, 2});
		// assertArrayEquals compares nested arrays by content, so the int array matches element by
		// element.
		assertArrayEquals(new Serializable[] {5, "s", new int[] {1, 2}}, request.getTaskParameters());
		final SerializableParameter first = request.getSerializedParameters()[0];
		assertEquals(first, first.copy());
		
		try {
			// A single null among the parameters makes the constructor throw
			// IllegalArgumentException.
			new TaskRequest(id, 5, null);
			fail("null parameter accepted");
		} catch (final IllegalArgumentException e) {
			// expected
		}
	}
}
