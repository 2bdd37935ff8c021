/*
 * Gets and sets a motion's blending value; the setter returns the motion type T.
 */
package com.quatelor.nav.command;

public interface BlendableMotion<T extends Motion<T, ?>> {

	double getBlendingCart();

	T setBlendingCart(final double blending);
}
