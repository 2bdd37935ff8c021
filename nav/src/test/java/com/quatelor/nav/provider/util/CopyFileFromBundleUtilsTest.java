/*
 * Checks copying resource entries out of an installed OSGi bundle into a folder. Each requested
 * entry yields a result that holds its target file and whether the copy succeeded. The two flags
 * decide whether the entry's directory path is kept under the destination and whether an existing
 * file may be replaced. The framework is stopped in finally.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.provider.EmbeddedEquinox;
import com.quatelor.nav.provider.util.CopyFileFromBundleUtils.FileActionResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

public class CopyFileFromBundleUtilsTest {

	@Rule
	public TemporaryFolder _dir = new TemporaryFolder();

	@Test
	public void copiesPresentEntriesOutOfAnInstalledBundle() throws Exception {
		final byte[] text = "alpha".getBytes(StandardCharsets.UTF_8);
		final Framework framework = EmbeddedEquinox.start("copy");
		try {
			final Bundle bundle = framework.getBundleContext().installBundle("test:res",
					new ByteArrayInputStream(EmbeddedEquinox.bundleJar("test.res",
							Collections.singletonMap("res/a.txt", text))));
			final File dest = _dir.getRoot();

			// With the first flag false the file lands directly in dest under its last name
			// segment; the missing entry still yields a result, with success false.
			final FileActionResult[] res = CopyFileFromBundleUtils.copyFilesFromBundle(bundle, dest, false, true,
					"res/a.txt", "res/missing.txt");

			assertEquals(new File(dest, "a.txt"), res[0]._file);
			assertTrue(res[0]._success);
			assertArrayEquals(text, Files.readAllBytes(res[0]._file.toPath()));
			assertEquals(new File(dest, "missing.txt"), res[1]._file);
			assertFalse(res[1]._success);
			// kept sub directory; an existing file is left alone without overwrite
			assertTrue(CopyFileFromBundleUtils.copyFilesFromBundle(bundle, dest, true, true, "res/a.txt")[0]._success);
			assertTrue(new File(dest, "res/a.txt").isFile());
			// a.txt was already written by the first call, so copying it again without overwrite
			// reports failure.
			assertFalse(CopyFileFromBundleUtils.copyFilesFromBundle(bundle, dest, false, false, "res/a.txt")[0]._success);
		} finally {
			EmbeddedEquinox.stop(framework);
		}
	}
}
