package com.quatelor.parameters.provider.helpers;

import com.quatelor.parameters.IValueParameter;

/**
 * A parameter holding one value, checked by an optional validator and by the subclass when it is
 * created.
 */
public abstract class AbstractValueParameter<T> implements IValueParameter<T> {

	private final T _value;

	protected AbstractValueParameter(final T value) {
		this(value, null);
	}

	protected AbstractValueParameter(final T value, final IParameterValidator<T> validator) {
		if (validator != null) {
			validator.validate(value);
		}
		validateInternal(value);
		_value = value;
	}

	@Override
	public T getValue() {
		return _value;
	}

	/**
	 * Checks the value before it is stored.
	 *
	 * @throws IllegalArgumentException
	 *             if the value is not valid
	 */
	protected abstract void validateInternal(T value);

	@Override
	public abstract AbstractValueParameter<T> copy();

	@Override
	public String toString() {
		return String.valueOf(_value);
	}
}
