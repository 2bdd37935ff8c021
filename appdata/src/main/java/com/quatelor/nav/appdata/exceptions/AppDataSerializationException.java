/*
 * AppDataException subtype that carries a message together with the underlying cause given at
 * construction.
 */
package com.quatelor.nav.appdata.exceptions;

public class AppDataSerializationException extends AppDataException {

  private static final long serialVersionUID = 1L;

  public AppDataSerializationException(String message, Throwable cause) {
    super(message, cause);
  }

}
