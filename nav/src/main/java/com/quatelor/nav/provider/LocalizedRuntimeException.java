package com.quatelor.nav.provider;

/**
 * Base class defining a RuntimeException that allows to supply a language key
 * and supporting parameters.
 * 
 */
public class LocalizedRuntimeException extends RuntimeException {

  /**
   * Current version ID for serialization compatibility represented by in binary
   * file format. If changes to this class are made, please increase
   * serialVersionUID
   */
  private static final long serialVersionUID = -2419024972165898400L;

  /**
   * The key to localize the error
   */
  private final String _languageKey;

  /**
   * Optional parameters for placeholders in translation strings
   */
  private final Object[] _parameters;

  /**
   * Create a new exception while specifically passing a language key, optional
   * parameters and a causing exception.
   * 
   * @param message
   *          Original exception message which will be used if not localized
   *          exception message is found
   * @param cause
   *          The causing exception.
   * @param languageKey
   *          The language key to localize the error
   * @param params
   *          Parameters matching placeholders in the localized message.
   */
  public LocalizedRuntimeException(String message, Throwable cause, String languageKey, Object... params) {
    super(message, cause);
    // The language key is not checked and may be null.
    _languageKey = languageKey;
    // The parameters array is stored as passed; called with no params it is an empty array, and
    // getParametersForLanguageKey returns this same array.
    _parameters = params;
  }

  /**
   * Create a new exception while specifically passing a language key and
   * optional parameters.
   * 
   * @param message
   *          Original exception message which will be used if not localized
   *          exception message is found
   * @param languageKey
   *          The language key to localize the error
   * @param params
   *          Parameters matching placeholders in the localized message.
   */
  public LocalizedRuntimeException(String message, String languageKey, Object... params) {
    // Without a cause, getCause() of this exception is null.
    super(message);
    _languageKey = languageKey;
    _parameters = params;
  }

  /**
   * Return the language key to retrieve the localization string
   */
  public String getLanguageKey() {
    return _languageKey;
  }

  /**
   * Obtain the parameters which will be used to format the localized messaged.
   */
  public Object[] getParametersForLanguageKey() {
    return _parameters;
  }
}
