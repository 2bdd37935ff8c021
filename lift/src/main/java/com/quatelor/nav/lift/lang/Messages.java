package com.quatelor.nav.lift.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides messages in current locale. Messages should be accessed using {@link #getString(String)}. Locale specific strings are provided in locale
 * specific *.properties files.
 *
 */
public final class Messages {

    private static final String BUNDLE_NAME = "com.quatelor.nav.lift.lang.messages";
    private static final Logger LOG = LoggerFactory.getLogger(Messages.class);

    /**
     * Private constructor to disallow instantiation.
     */
    private Messages() {
    }

    /**
     * Returns message string associated with specified message key for current locale.
     *
     * @param key
     *            message key
     * @return message string
     */
    public static String getString(final String key) {
        try {
            // The default locale is read on every call. A missing bundle or missing key both raise
            // MissingResourceException.
            return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
        } catch (final MissingResourceException e) {
            LOG.warn("Missing lang key " + key + " in bundle " + BUNDLE_NAME, e);
            // Returning the key instead of throwing keeps enum initialisation working, for example
            // showing "LiftState.error" when untranslated.
            return key;
        }
    }
}
