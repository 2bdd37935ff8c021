/*
 * Wraps one double in a parameter with no value checks; being immutable, its copy is this same
 * instance.
 */
package com.quatelor.parameters.provider.helpers;

/**
 * An immutable double parameter.
 */
public class DoubleParameter extends AbstractValueParameter<Double> {

	public DoubleParameter(final double value) {
		super(value);
	}

	@Override
	protected void validateInternal(final Double value) {
	}

	@Override
	public DoubleParameter copy() {
		return this;
	}
}
