/*
 * Resolves display texts from the messages resource bundle, returning the key itself when the
 * bundle or key cannot be found.
 */
package com.quatelor.nav.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages
{

	private static final String BUNDLE_NAME = "com.quatelor.nav.lang.messages";

	private Messages()
	{
	}

	public static String getString(String key)
	{
		try
		{
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		}
		catch (MissingResourceException e)
		{
			// Returning the key keeps callers such as enum constructors from failing over a
			// missing text.
			return key;
		}
	}

}
