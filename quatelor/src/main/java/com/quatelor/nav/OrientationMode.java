package com.quatelor.nav;

import com.quatelor.parameters.IParameter;

/**
 * Defines how the robot orientation should be handled during navigation.
 * <p>
 * {@link OrientationMode#VARIABLE} makes navigating a robot with a variable
 * orientation possible by faking an omni-directional platform.
 * This mode should be used when considering the robot subject of navigation as
 * a simple mobile robot that can easily move its platform
 * around by any possible translation movement without depending on any special
 * orientation of it. In other words, the robot engineer should answer with <i>yes</i>
 * to the question: <i>Can your robot move in all directions while keeping the
 * same orientation of the platform?</i>
 * <p>
 * With {@link OrientationMode#FIXED}, the platform of the robot can't change its
 * orientation during navigation, but the robot as a whole still has kinematics
 * that allow to translate independently of the current robot orientation. In
 * other words, the robot engineer should answer with <i>yes</i> to the question:
 * <i>Can your robot translate in all directions independently of the current
 * robot orientation?</i>
 * This mode should be used when considering the robot subject of navigation as
 * a complex vehicle with the need of controlling translation and orientation in
 * a separated way.
 */
public enum OrientationMode implements IParameter {

    /**
	 * The robot will be able to change its orientation during path
	 * navigation in order to achieve a required goal orientation.
     */
	VARIABLE,

    /**
	 * The orientation of the robot can't change during its navigation.
     */
    FIXED;

	/**
	 * Enum constants are unique and immutable, so returning the same constant keeps identity
	 * comparisons and switch statements working.
	 */
	@Override
	public IParameter copy() {
		return this;
	}
}
