package com.quatelor.parameters.provider.helpers;

/**
 * Checks a parameter value.
 *
 * @param <T>
 *            the type of the value
 */
public interface IParameterValidator<T> {

	/**
	 * @throws IllegalArgumentException
	 *             if the value is not valid
	 */
	void validate(T value);
}
