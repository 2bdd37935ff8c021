/*
 * Checks that a SystemFailureEventAction keeps its failure level, source and short and long
 * descriptions through a round trip of Java serialization into a byte array and back.
 */
package com.quatelor.nav.systemfailure;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.systemfailureevent.SystemFailureLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SystemFailureEventActionTest
{
	@Test
	public void survivesSerialization() throws Exception
	{
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The try block closes the stream before toByteArray is read, which flushes the buffered
		// object data into the bytes.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(new SystemFailureEventAction(SystemFailureLevel.WARNING, "src", "s", "l"));
		}
		final SystemFailureEventAction action;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
		{
			action = (SystemFailureEventAction) in.readObject();
		}
		assertEquals(SystemFailureLevel.WARNING, action.getFailureLevel());
		assertEquals("src", action.getSource());
		assertEquals("s", action.getShortDescription());
		assertEquals("l", action.getLongDescription());
	}
}
