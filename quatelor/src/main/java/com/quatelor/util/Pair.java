/*
 * Holds two values set once in the constructor; toString prints them as (a, b) using each value's
 * own string form.
 */
package com.quatelor.util;

/**
 * An immutable pair of values.
 */
public class Pair<A, B> {

	private final A _a;
	private final B _b;

	public Pair(final A a, final B b) {
		_a = a;
		_b = b;
	}

	public A getA() {
		return _a;
	}

	public B getB() {
		return _b;
	}

	@Override
	public String toString() {
		return "(" + _a + ", " + _b + ")";
	}
}
