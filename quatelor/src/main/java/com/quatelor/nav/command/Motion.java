/*
 * Base for motion commands, storing speed limits in the parameter map as XYTheta triples keyed by
 * the REL_* and ABS_* constants. Relative overrides must lie in (0, 1] per component, while
 * absolute values only need to be positive. The deprecated scalar setters write one value into all
 * three components, and the scalar getters return the largest component. After AbstractCommand
 * sets its description default, this constructor sets each missing relative override to (1, 1, 1);
 * absolute values get no default.
 */
package com.quatelor.nav.command;

import com.quatelor.nav.XYTheta;
import com.quatelor.parameters.IParameterMap;

public abstract class Motion<T extends Motion<T, E>, E extends MotionContainer<T, ?>>
		extends AbstractCommand<T, E> {

	protected Motion(final Class<T> paramType) {
		super(paramType);
		setDefaults();
	}

	protected Motion(final IParameterMap params) {
		super(params);
		setDefaults();
	}

	/**
	 * Scalar form of setVelocityOverride: 0.4 is stored as (0.4, 0.4, 0.4), while 0 or 1.5 throws
	 * before anything is written.
	 */
	@Deprecated
	public final T setMaxVelocity(final double velocity) {
		if (velocity <= 0 || velocity > 1) {
			throw new IllegalArgumentException("velocity must be inside (0; 1]");
		}
		getParameters().replace(CommandConstants.REL_VELOCITY, new XYTheta(velocity, velocity, velocity));
		return self();
	}

	/**
	 * Collapses the triple to its maximum, so an override of (0.5, 0.2, 0.8) reads back as 0.8 and
	 * the other components are not reported.
	 */
	@Deprecated
	public final double getMaxVelocity() {
		final XYTheta xyt = getParameters().get(CommandConstants.REL_VELOCITY, XYTheta.class);
		return Math.max(xyt.getX(), Math.max(xyt.getY(), xyt.getTheta()));
	}

	/**
	 * Shared by the three override setters; every component must lie in (0, 1], so (1, 0.5, 0)
	 * throws on theta.
	 */
	private static void checkXYThetaOverrideValid(final XYTheta xyt) {
		if (xyt.getX() <= 0 || xyt.getX() > 1 || xyt.getY() <= 0 || xyt.getY() > 1 || xyt.getTheta() <= 0
				|| xyt.getTheta() > 1) {
			throw new IllegalArgumentException(
					"All override components must be larger than 0 and less than or equal to 1");
		}
	}

	/**
	 * Shared by the absolute setters; no upper bound applies, so (3, 3, 2) is accepted while any
	 * zero or negative component throws.
	 */
	private static void checkXYThetaAbsoluteValid(final XYTheta xyt) {
		if (xyt.getX() <= 0 || xyt.getY() <= 0 || xyt.getTheta() <= 0) {
			throw new IllegalArgumentException("All components must be larger than 0");
		}
	}

	/**
	 * Validation runs before the write, so a rejected triple leaves the previous override in
	 * place.
	 */
	public final T setVelocityOverride(final XYTheta velocity) {
		checkXYThetaOverrideValid(velocity);
		getParameters().replace(CommandConstants.REL_VELOCITY, velocity);
		return self();
	}

	public final XYTheta getVelocityOverride() {
		return getParameters().get(CommandConstants.REL_VELOCITY, XYTheta.class);
	}

	@Deprecated
	public final T setMaxAcceleration(final double acceleration) {
		if (acceleration <= 0 || acceleration > 1) {
			throw new IllegalArgumentException("acceleration must be inside (0; 1]");
		}
		getParameters().replace(CommandConstants.REL_ACCELERATION, new XYTheta(acceleration, acceleration, acceleration));
		return self();
	}

	@Deprecated
	public final double getMaxAcceleration() {
		final XYTheta xyt = getParameters().get(CommandConstants.REL_ACCELERATION, XYTheta.class);
		return Math.max(xyt.getX(), Math.max(xyt.getY(), xyt.getTheta()));
	}

	public final T setAccelerationOverride(final XYTheta acceleration) {
		checkXYThetaOverrideValid(acceleration);
		getParameters().replace(CommandConstants.REL_ACCELERATION, acceleration);
		return self();
	}

	public final XYTheta getAccelerationOverride() {
		return getParameters().get(CommandConstants.REL_ACCELERATION, XYTheta.class);
	}

	@Deprecated
	public final T setMaxDeceleration(final double deceleration) {
		if (deceleration <= 0 || deceleration > 1) {
			throw new IllegalArgumentException("deceleration must be inside (0; 1]");
		}
		getParameters().replace(CommandConstants.REL_DECELERATION, new XYTheta(deceleration, deceleration, deceleration));
		return self();
	}

	/**
	 * Same max-of-components rule as the other scalar getters.
	 */
	public final double getMaxDeceleration() {
		final XYTheta xyt = getParameters().get(CommandConstants.REL_DECELERATION, XYTheta.class);
		return Math.max(xyt.getX(), Math.max(xyt.getY(), xyt.getTheta()));
	}

	public final T setDecelerationOverride(final XYTheta deceleration) {
		checkXYThetaOverrideValid(deceleration);
		getParameters().replace(CommandConstants.REL_DECELERATION, deceleration);
		return self();
	}

	public final XYTheta getDecelerationOverride() {
		return getParameters().get(CommandConstants.REL_DECELERATION,
				XYTheta.class);
	}

	public final T setVelocity(final XYTheta velocity) {
		checkXYThetaAbsoluteValid(velocity);
		getParameters().replace(CommandConstants.ABS_VELOCITY, velocity);
		return self();
	}

	public final XYTheta getVelocity() {
		return getParameters().get(CommandConstants.ABS_VELOCITY, XYTheta.class);
	}

	public final T setAcceleration(final XYTheta acceleration) {
		checkXYThetaAbsoluteValid(acceleration);
		getParameters().replace(CommandConstants.ABS_ACCELERATION, acceleration);
		return self();
	}

	public final XYTheta getAcceleration() {
		return getParameters().get(CommandConstants.ABS_ACCELERATION, XYTheta.class);
	}

	public final T setDeceleration(final XYTheta deceleration) {
		checkXYThetaAbsoluteValid(deceleration);
		getParameters().replace(CommandConstants.ABS_DECELERATION, deceleration);
		return self();
	}

	public final XYTheta getDeceleration() {
		return getParameters().get(CommandConstants.ABS_DECELERATION, XYTheta.class);
	}

	/**
	 * Same rule as Action's timeout: 0 and negatives throw, and the value is stored as an integer
	 * under TIMEOUT.
	 */
	public final T setTimeout(final int timeout) {
		if (timeout <= 0) {
			throw new IllegalArgumentException("timeout must be greater than 0");
		}
		paramHelper().setInteger(CommandConstants.TIMEOUT, timeout, null);
		return self();
	}

	public final int getTimeout() {
		return paramHelper().getInteger(CommandConstants.TIMEOUT);
	}

	/**
	 * Runs after AbstractCommand's constructor, so the parameter map already exists. Each relative
	 * key gets full scale (1, 1, 1) only when missing, which leaves values from a passed map
	 * untouched.
	 */
	private void setDefaults() {
		if (!getParameters().contains(CommandConstants.REL_VELOCITY)) {
			setVelocityOverride(new XYTheta(1, 1, 1));
		}
		if (!getParameters().contains(CommandConstants.REL_ACCELERATION)) {
			setAccelerationOverride(new XYTheta(1, 1, 1));
		}
		if (!getParameters().contains(CommandConstants.REL_DECELERATION)) {
			setDecelerationOverride(new XYTheta(1, 1, 1));
		}
	}
}
