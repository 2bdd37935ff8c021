package com.quatelor.nav.command;

/**
 * Base for generic requests that are identified by an id.
 */
public class GenericRequestTyped<C extends GenericRequestContainer> implements
		Request<C> {

	private String _id;

	/**
	 * Ids are compared by nothing here, so the id is the only identifying value.
	 */
	public GenericRequestTyped(final String id) {
		setId(id);
	}

	/**
	 * @return the generic request id.
	 */
	public final String getId() {
		return _id;
	}

	/**
	 * Sets the generic request id.
	 * 
	 * @param id request id
	 * @return this request instance
	 */
	public final GenericRequestTyped<C> setId(final String id) {
		// Stored without any check, so null is kept and returned by getId.
		_id = id;
		return this;
	}

}
