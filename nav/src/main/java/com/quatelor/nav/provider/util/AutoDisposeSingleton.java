package com.quatelor.nav.provider.util;

/**
 * This class implements a simple "acquire" "release" mechanism. The object is
 * created on the first call of {@link #acquire()}. When the last holder calls
 * {@link #release(Object)}, the dispose method is invoked.
 * 
 */
public abstract class AutoDisposeSingleton<T> {

	private T _t;
	private int _refCount = 0;

	public synchronized T acquire() {
		// Created each time the count rises from zero, so an acquire after full release gets a new
		// instance.
		if (_refCount == 0) {
			_t = create();
		}
		_refCount++;
		return _t;
	}

	public synchronized void release(T t) {
		// Identity check. After the last release _t still refers to the disposed instance, so
		// releasing it again fails on the count check below.
		if (t != _t) {
			throw new IllegalArgumentException(
					"given object was not acquired from this instance");
		}
		if (_refCount == 0) {
			throw new IllegalStateException(
					"asymmetric use of acquire and release");
		}
		_refCount--;
		if (_refCount == 0) {
			dispose(_t);

		}
	}

	/**
	 * creates a new instance
	 */
	protected abstract T create();

	/**
	 * disposes an instance
	 */
	protected abstract void dispose(T instance);

}
