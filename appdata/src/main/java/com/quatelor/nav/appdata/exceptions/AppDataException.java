package com.quatelor.nav.appdata.exceptions;

/**
 * Every failure of the application data store surfaces as this exception or a subclass of it.
 */
public class AppDataException extends Exception {

  private static final long serialVersionUID = 1L;

  public AppDataException(final String message) {
    super(message);
  }

  public AppDataException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
