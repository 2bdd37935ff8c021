/*
 * Checks resolver chains that turn class names back into classes during deserialization. A caching
 * resolver wraps one that handles primitive and array names, which wraps a multi-resolver; arrays,
 * nested arrays and a collection must read back equal to what was written.
 */
package com.quatelor.nav.provider.serialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClassResolverTest {

	@Test
	public void readsArraysAndCollectionsBack() throws Exception {
		final ClassResolver resolver = new CachedClassResolver(new PrimitiveAndArrayResolver(new MultiClassResolver()));
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// The array mixes a reference array, a primitive array, a list and a nested primitive
			// array, so reading it exercises each kind of name.
			out.writeObject(new Object[] { new String[] { "s" }, new int[] { 1, 2 }, new ArrayList<String>(List.of("x")),
					new int[][] { { 3 } } });
		}

		final Object[] read = (Object[]) ResolverObjectInputStream.readObject(bytes.toByteArray(), resolver);
		assertArrayEquals(new String[] { "s" }, (String[]) read[0]);
		assertArrayEquals(new int[] { 1, 2 }, (int[]) read[1]);
		assertEquals(List.of("x"), read[2]);
		assertArrayEquals(new int[][] { { 3 } }, (int[][]) read[3]);
	}

	@Test
	public void resolvesPrimitiveAndArrayNames() throws Exception {
		final PrimitiveAndArrayResolver resolver = new PrimitiveAndArrayResolver(new MultiClassResolver());
		assertSame(int.class, resolver.resolveClass("int"));
		assertSame(int[].class, resolver.resolveClass("int[]"));
		assertSame(int[][].class, resolver.resolveClass("int[][]"));
		assertSame(int[][].class, resolver.resolveClass("[[I"));
		assertSame(String[][].class, resolver.resolveClass("[[Ljava.lang.String;"));
		assertSame(String[].class, resolver.resolveClass("java.lang.String[]"));
		try {
			// A name that no resolver can load fails with a message naming the class.
			resolver.resolveClass("no.such.Type");
			fail();
		} catch (final ClassNotFoundException e) {
			assertEquals("No ClassResolver available to load the class no.such.Type", e.getMessage());
		}
	}
}
