/*
 * AppDataException subtype that keeps a message and the underlying cause passed to its
 * constructor.
 */
package com.quatelor.nav.appdata.exceptions;

public class AppDataDeSerializationException extends AppDataException {

  private static final long serialVersionUID = 1L;

  public AppDataDeSerializationException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
