/*
 * Checks that an object serialized with a class from the test class path is read back with the
 * same-named class defined by an OSGi bundle. The test copies the class file's bytes into a bundle
 * jar, installs the jar in an embedded framework, and deserializes through a resolver bound to
 * that bundle. The framework is stopped in finally, even when an assertion fails.
 */
package com.quatelor.nav.provider.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.quatelor.nav.provider.EmbeddedEquinox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleReference;
import org.osgi.framework.launch.Framework;

public class BundleClassResolverTest {

	@Test
	public void readsObjectsWithClassesOfABundle() throws Exception {
		// Resource path of the class file, for example a.b.Parcel becomes a/b/Parcel.class; it is
		// used both to read the bytes and as the jar entry name.
		final String entry = Parcel.class.getName().replace('.', '/') + ".class";
		final byte[] classBytes;
		try (InputStream in = Parcel.class.getClassLoader().getResourceAsStream(entry)) {
			classBytes = in.readAllBytes();
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new Parcel("box"));
		}
		final Framework framework = EmbeddedEquinox.start("resolver");
		try {
			final Bundle bundle = framework.getBundleContext().installBundle("test:parcel", new ByteArrayInputStream(
					EmbeddedEquinox.bundleJar("test.parcel", Collections.singletonMap(entry, classBytes))));

			final Object read = ResolverObjectInputStream.readObject(bytes.toByteArray(), new BundleClassResolver(bundle));

			assertEquals(Parcel.class.getName(), read.getClass().getName());
			// The name is the same but the Class object differs, which shows that the bundle's
			// class loader defined it.
			assertNotSame(Parcel.class, read.getClass());
			assertSame(bundle, ((BundleReference) read.getClass().getClassLoader()).getBundle());
			assertEquals("box", read.toString());
			try {
				// A name the bundle cannot load must raise ClassNotFoundException.
				new BundleClassResolver(bundle).resolveClass("test.Missing");
				fail();
			} catch (final ClassNotFoundException e) {
				// expected
			}
		} finally {
			EmbeddedEquinox.stop(framework);
		}
	}
}

/** Loaded a second time from the test bundle; refers to java.* only. */
class Parcel implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String _label;

	Parcel(final String label) {
		_label = label;
	}

	@Override
	public String toString() {
		return _label;
	}
}
