package com.quatelor.parameters;

/**
 * A parameter holding a single value.
 *
 * @param <T>
 *            the type of the value
 */
public interface IValueParameter<T> extends IParameter {

	T getValue();
}
