/*
 * Thrown by load when the stored entry does not match the requested type.
 */
package com.quatelor.nav.appdata.exceptions;

public class AppDataTypeMisMatchException extends AppDataException {

  private static final long serialVersionUID = 1L;

  public AppDataTypeMisMatchException(String message) {
    super(message);
  }

}
