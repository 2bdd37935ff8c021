/*
 * Deserializes objects from a standard Java serialization stream, sending every class lookup to a
 * supplied ClassResolver by name. The static readObject wraps a byte array in such a stream and
 * reads a single object from it.
 */
package com.quatelor.nav.provider.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * The ResolverObjectInputStream supports reading objects written with
 * java.io.ObjectOutputStream, using a supplied ClassResolver to resolve class
 * names in the stream.
 * 
 */
public class ResolverObjectInputStream extends ObjectInputStream {
	private final ClassResolver _resolver;

	public ResolverObjectInputStream(InputStream in, ClassResolver resolver)
			throws IOException {
		// The superclass constructor reads the stream header first, so a bad header throws
		// IOException even before the resolver is checked.
		super(in);
		if (resolver == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		_resolver = resolver;
	}

	@Override
	public Class<?> resolveClass(ObjectStreamClass desc)
			throws ClassNotFoundException, IOException {
		// Only the descriptor's class name is passed on; the resolver's ClassNotFoundException
		// reaches the readObject caller.
		return _resolver.resolveClass(desc.getName());
	}

	public static Object readObject(byte[] bytes, ClassResolver resolver)
			throws ClassNotFoundException, IOException {

		ByteArrayInputStream byteInStream = new ByteArrayInputStream(bytes);
		ResolverObjectInputStream objectInStream = new ResolverObjectInputStream(
				byteInStream, resolver);
		return objectInStream.readObject();
	}

}
