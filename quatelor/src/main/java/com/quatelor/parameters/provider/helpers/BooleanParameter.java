/*
 * Wraps one boolean in a parameter with no value checks; being immutable, its copy is this same
 * instance.
 */
package com.quatelor.parameters.provider.helpers;

/**
 * An immutable boolean parameter.
 */
public class BooleanParameter extends AbstractValueParameter<Boolean> {

	public BooleanParameter(final boolean value) {
		super(value);
	}

	@Override
	protected void validateInternal(final Boolean value) {
	}

	@Override
	public BooleanParameter copy() {
		return this;
	}
}
