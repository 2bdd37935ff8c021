/*
 * Thrown by load and getMetaData when no entry exists for the requested appDataId.
 */
package com.quatelor.nav.appdata.exceptions;

public class AppDataEntryNotFoundException extends AppDataException {

  private static final long serialVersionUID = 1L;

  public AppDataEntryNotFoundException(String message) {
    super(message);
  }

}
