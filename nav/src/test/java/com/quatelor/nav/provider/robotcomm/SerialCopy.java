/*
 * Round-trips a serializable message through Java object serialization in memory and returns the
 * new instance, as a receiver would see it.
 */
package com.quatelor.nav.provider.robotcomm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Test-local: a message as it comes back from Java serialization.
 */
final class SerialCopy
{
	/**
	 * The unchecked cast holds because the stream gives back an object of the class that was
	 * written.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Serializable> T of(final T msg) throws Exception
	{
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The output stream is closed before reading, so all buffered bytes reach the array.
		try (ObjectOutputStream out = new ObjectOutputStream( bytes ))
		{
			out.writeObject( msg );
		}
		try (ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ))
		{
			return (T) in.readObject();
		}
	}
}
