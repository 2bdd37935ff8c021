package com.quatelor.nav.command;

/**
 * Container side of a generic request, carrying the id and a raw byte payload.
 */
public interface GenericRequestContainer extends RequestContainer {

	/**
	 * @return the generic request id.
	 * @see GenericRequest#getId()
	 */
	String getId();
	
	/**
	 * @return the generic request data as byte array.
	 */
	byte[] getData();

}
