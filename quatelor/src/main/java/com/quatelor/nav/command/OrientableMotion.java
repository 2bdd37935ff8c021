/*
 * Motion types whose orientations can be read and set, returning the motion.
 */
package com.quatelor.nav.command;

import com.quatelor.nav.Orientations;

public interface OrientableMotion<T extends Motion<T, ?>> {

	Orientations getOrientations();

	T setOrientations(Orientations orientations);
}
