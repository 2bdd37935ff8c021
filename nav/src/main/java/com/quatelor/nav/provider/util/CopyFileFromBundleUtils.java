package com.quatelor.nav.provider.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class can be used to copy files from a bundle to the file system.
 * 
 */
public class CopyFileFromBundleUtils {

	/**
	 * Looked up directly inside the directory passed to isSwbDirectory.
	 */
	private static final String SUNRISE_WORKBENCH_EXECUTABLE = "SunriseWorkbench.exe";
	private static Logger LOG = LoggerFactory
			.getLogger(CopyFileFromBundleUtils.class);

	/**
	 * Result object for copyFilesFromBundle, telling which file has been
	 * copied.
	 * 
	 */
	public static class FileActionResult {
		/**
		 * The file on the system which was copied or where/intended.
		 */
		public final File _file;
		/**
		 * True if the action was done on <code>_file</code>.
		 */
		public boolean _success;

		public FileActionResult(File file, boolean success) {
			_file = file;
			_success = success;
		}
	}

	private CopyFileFromBundleUtils() {
	}

	/**
	 * Opens a connection to the resource represented by the given URL and
	 * copies its byte stream to the given file.
	 * 
	 * Creates directories if necessary.
	 * 
	 * @param source
	 *            URL to resource to copy
	 * @param dest
	 *            File to copy resource to
	 * @throws IOException
	 *             should there occur some problem with the streams
	 */
	public static void copyFileFromURL(URL source, File dest)
			throws IOException {
		InputStream input = null;
		OutputStream output = null;

		LOG.trace("trying to copy file from " + source + " to "
				+ dest.getAbsolutePath());
		try {
			// The source is opened before any directory or file is created, so an unopenable
			// resource leaves nothing on disk.
			input = source.openConnection().getInputStream();
			dest.getParentFile().mkdirs();
			output = new FileOutputStream(dest);

			byte[] buf = new byte[1024];
			int bytesRead;
			// read returns -1 at end of stream, which ends the loop.
			while ((bytesRead = input.read(buf)) > 0) {
				output.write(buf, 0, bytesRead);
			}
		} finally {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
		}
	}

	public static FileActionResult[] extractFilesFromBundle(Bundle bundle,
			boolean keepBundleSubDir, boolean overwrite, String... bundleFiles) {
		// The bundle's persistent storage directory; null when there is no file system support or
		// the bundle is a fragment.
		File dest = bundle.getDataFile("");
		if (dest == null) {
			throw new UnsupportedOperationException(
					"Could not extract files from bundle "
							+ bundle.getBundleId()
							+ ". The platform does not have file system support"
							+ " or this bundle is a fragment bundle.");
		}
		return copyFilesFromBundle(bundle, bundle.getDataFile(""),
				keepBundleSubDir, overwrite, bundleFiles);
	}

	public static FileActionResult[] copyFilesFromBundle(Bundle bundle,
			String destinationDir, boolean keepBundleSubDir,
			boolean overwrite, String... bundleFiles) {
		return copyFilesFromBundle(bundle, new File(destinationDir),
				keepBundleSubDir, overwrite, bundleFiles);
	}

	/**
	 * Copies files to a specified directory from a bundle
	 * 
	 * @param bundle
	 * @param destination
	 * @param keepBundleSubDir
	 *            keeps the folder structure of the bundleFiles entry, otherwise
	 *            only the file name is used
	 * @param overwrite
	 *            replace files which already exist
	 * @param bundleFiles
	 *            paths of the resources within the bundle
	 * @return copied files for each file request
	 */
	public static FileActionResult[] copyFilesFromBundle(Bundle bundle,
			File destination, boolean keepBundleSubDir, boolean overwrite,
			String... bundleFiles) {
		// A null array yields null rather than an empty result; an empty array yields an empty
		// result.
		if (bundleFiles == null)
			return null;

		FileActionResult[] ret = new FileActionResult[bundleFiles.length];
		for (int i = 0; i < bundleFiles.length; i++) {
			String filePath = bundleFiles[i];
			File f = new File(destination, filePath);
			// Example: "res/a/b.txt" becomes destination/res/a/b.txt when subdirectories are kept,
			// otherwise destination/b.txt. Entries with the same file name then target the same
			// file.
			if (!keepBundleSubDir) {
				f = new File(destination, new File(filePath).getName());
			}
			LOG.trace("trying to copy dest file: " + f);

			// remove file if it should be overwritten
			ret[i] = new FileActionResult(f, false);
			if (f.exists()) {
				if (!overwrite) {
					LOG.trace("skipped file copy since dest file already exists: "
							+ f);
					continue;
				} else
					f.delete();
			}
			try {
				URL entry = bundle.getEntry(filePath);
				// getEntry returns null when the path is not present in the bundle.
				if (entry == null) {
					LOG.error("File resource " + filePath
							+ " could not be loaded from bundle");
				} else {
					copyFileFromURL(entry, f);
					ret[i] = new FileActionResult(f, true);
				}
			} catch (IOException ex) {
				// The failure is logged and the loop continues with the next file.
				LOG.error("Failed to copy bundle file to folder " + f, ex);
			}
		}
		return ret;
	}

	public static boolean isSwbInstallation() {
		// With a null directory, File resolves the name against the working directory.
		return isSwbDirectory(null);
	}

	public static boolean isSwbDirectory(String dir) {
		File swbTest = new File(dir, SUNRISE_WORKBENCH_EXECUTABLE);
		if (swbTest.exists()) {
			LOG.trace("Found SWB.");
			return true;
		} else {
			LOG.trace("SWB not found.");
			return false;
		}
	}
}
