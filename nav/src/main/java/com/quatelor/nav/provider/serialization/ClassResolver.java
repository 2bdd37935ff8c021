/*
 * Maps a class name to a Class and signals failure with ClassNotFoundException.
 */
package com.quatelor.nav.provider.serialization;

public interface ClassResolver {
  public Class<?> resolveClass(String className) throws ClassNotFoundException;

}
