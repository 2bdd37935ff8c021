package com.quatelor.parameters.provider.helpers;

import java.util.List;

import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;
import com.quatelor.parameters.IParameterizable;
import com.quatelor.parameters.IValueParameter;

/**
 * Typed access to the values of a live {@link IParameterMap}. Setters store value parameters,
 * getters read them back and throw if the key is absent.
 */
public class ParameterMapHelper {

	/**
	 * An immutable value of a type without a parameter class of its own.
	 */
	private static final class ValueParameter<T> extends AbstractValueParameter<T> {

		ValueParameter(final T value) {
			super(value);
		}

		@Override
		protected void validateInternal(final T value) {
		}

		@Override
		public ValueParameter<T> copy() {
			return this;
		}
	}

	private final IParameterMap _map;

	/**
	 * Creates a helper over a new empty map for parameters of the given class.
	 */
	public ParameterMapHelper(final Class<? extends IParameterizable> type) {
		this(new ParameterMap());
	}

	/**
	 * Creates a helper writing into the given map, which is not copied.
	 */
	public ParameterMapHelper(final IParameterMap map) {
		_map = map;
	}

	public IParameterMap getParameterMap() {
		return _map;
	}

	public void setString(final String key, final String value, final IParameterValidator<String> validator) {
		set(key, new ValueParameter<>(value), value, validator);
	}

	public void setInteger(final String key, final int value, final IParameterValidator<Integer> validator) {
		set(key, new ValueParameter<>(value), value, validator);
	}

	public void setLong(final String key, final long value, final IParameterValidator<Long> validator) {
		set(key, new ValueParameter<>(value), value, validator);
	}

	public void setDouble(final String key, final double value, final IParameterValidator<Double> validator) {
		set(key, new DoubleParameter(value), value, validator);
	}

	public void setBoolean(final String key, final boolean value, final IParameterValidator<Boolean> validator) {
		set(key, new BooleanParameter(value), value, validator);
	}

	public String getString(final String key) {
		return (String) getValue(key);
	}

	public int getInteger(final String key) {
		return (Integer) getValue(key);
	}

	public long getLong(final String key) {
		return (Long) getValue(key);
	}

	public double getDouble(final String key) {
		return (Double) getValue(key);
	}

	public boolean getBoolean(final String key) {
		return (Boolean) getValue(key);
	}

	/**
	 * The live list stored under the key, or null if there is none.
	 */
	public List<IParameter> getParameterList(final String key) {
		final ParameterMap.ParameterList list = _map.tryGet(key);
		return list == null ? null : list.getList();
	}

	/**
	 * Appends a parameter to the list stored under the key, creating the list if needed.
	 */
	public void addParameterToList(final String key, final IParameter parameter) {
		ParameterMap.ParameterList list = _map.tryGet(key);
		if (list == null) {
			list = new ParameterMap.ParameterList();
			_map.replace(key, list);
		}
		list.getList().add(parameter);
	}

	private <T> void set(final String key, final IParameter parameter, final T value,
			final IParameterValidator<T> validator) {
		if (validator != null) {
			validator.validate(value);
		}
		_map.replace(key, parameter);
	}

	private Object getValue(final String key) {
		final IValueParameter<?> parameter = _map.get(key);
		return parameter.getValue();
	}
}
