package com.quatelor.nav.command;

/**
 * Generic request whose container type is fixed to GenericRequestContainer.
 */
public class GenericRequest extends GenericRequestTyped<GenericRequestContainer> {

	/**
	 * @param id the generic request id.
	 */
	public GenericRequest(final String id) {
		super(id);
	}

}
