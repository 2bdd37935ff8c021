/*
 * Converts values to strings and back, pairing each string with a type key.
 */
package com.quatelor.nav.provider.serialization;

public interface StringSerializable {

	public abstract String serializeToString(Object value);
	
	public <T>T deserializeFromString(String typekey, String value);

	public String getTypeKey(Object value);
}
