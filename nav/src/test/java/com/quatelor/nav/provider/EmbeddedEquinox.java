/*
 * Test helper that launches the first OSGi framework found through ServiceLoader, with storage
 * under target/osgi-<name> that is wiped on first init, and stops it with a bounded wait. It also
 * builds bundle jars in memory with a minimal manifest. Callers pair start with stop in a finally
 * block so that a failing test still shuts the framework down.
 */
package com.quatelor.nav.provider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the real Equinox framework embedded, with its storage below target/, and builds small
 * bundle jars for the OSGi jobs.
 */
public final class EmbeddedEquinox {

	/**
	 * Static helpers only, so there are no instances.
	 */
	private EmbeddedEquinox() {
	}

	public static Framework start(final String name) throws Exception {
		final Map<String, String> config = new HashMap<String, String>();
		// Each name gets its own storage directory, so tests with different names do not share
		// framework state.
		config.put(Constants.FRAMEWORK_STORAGE, new File("target/osgi-" + name).getAbsolutePath());
		// Cleaning on first init discards bundles and state left over from earlier runs.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// This throws NoSuchElementException if no FrameworkFactory is on the test classpath.
		final Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		return framework;
	}

	public static void stop(final Framework framework) throws Exception {
		framework.stop();
		// Waits at most 10 seconds for the framework to finish stopping.
		framework.waitForStop(10000);
	}

	/**
	 * @return a bundle jar with a minimal manifest and the given entries (path -> content)
	 */
	public static byte[] bundleJar(final String symbolicName, final Map<String, byte[]> entries) throws IOException {
		final Manifest manifest = new Manifest();
		final Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// Bundle-ManifestVersion 2 makes it an R4-style bundle, which the symbolic name
		// identifies.
		main.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
		main.putValue(Constants.BUNDLE_SYMBOLICNAME, symbolicName);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the jar via try-with-resources writes the central directory before the bytes are
		// taken.
		try (JarOutputStream jar = new JarOutputStream(bytes, manifest)) {
			for (final Map.Entry<String, byte[]> e : entries.entrySet()) {
				jar.putNextEntry(new JarEntry(e.getKey()));
				jar.write(e.getValue());
				jar.closeEntry();
			}
		}
		return bytes.toByteArray();
	}
}
