package com.quatelor.nav.lift;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.Action;
import com.quatelor.parameters.IParameterMap;

/**
 * Action to move a lift.
 */
public final class LiftAction extends Action<LiftAction, LiftActionContainer> implements ICommand<LiftAction, LiftActionContainer> {

    /**
     * This class contains some predefined commands to manipulate a lift
     */
    public static final class Command {
        public static final Command DOWN = new Command(0.0);
        /**
         * Double.MAX_VALUE passes the non-negative check in setHeight and lies above any real lift
         * height in meters, so it asks for the highest position.
         */
        public static final Command UP = new Command(Double.MAX_VALUE);

        private final double _height;

        private Command(final double height) {
            _height = height;
        }

        public double getHeight() {
            return _height;
        }
    }

    /**
     * Constructor.
     * <p>
     * The speed of {@code 1.0} will be used as default
     *
     * @param cmd command that leads to a predefined lift position
     */
    public LiftAction(final Command cmd) {
        this(cmd.getHeight());
    }

    /**
     * Constructor.
     * <p>
     * The speed of {@code 1.0} will be used as default
     *
     * @param height height of the lift in meters
     */
    public LiftAction(final double height) {
        // The height is checked before the speed is stored, so a negative height throws before any
        // speed is set.
        super(LiftAction.class);
        setHeight(height);
        setSpeed(1.0);
    }

    /**
     * Builds the action straight from an existing parameter map without the range checks of
     * setHeight and setSpeed.
     */
    protected LiftAction(final IParameterMap params) {
        super(params);
    }

    /**
     * Specifies height for this action
     *
     * @param height height of the lift in meter
     * @return {@code self}
     * @throws IllegalArgumentException if height smaller than 0
     */
    public LiftAction setHeight(final double height) {
        if (height < 0.0) {
            throw new IllegalArgumentException("height must be greater or equal than 0");
        }
        this.paramHelper().setDouble(LiftActionConstants.LIFT_HEIGHT, height, null);
        return self();
    }

    /**
     * Returns height of the lift
     *
     * @return lift height in meter
     */
    public double getHeight() {
        return this.paramHelper().getDouble(LiftActionConstants.LIFT_HEIGHT);
    }

    /**
     * Specifies speed for this action
     *
     * @param speed relative value of lift speed for this action
     * @return {@code self}
     * @throws IllegalArgumentException if <code>speed &lt;=0</code> or <code>speed &gt; 1</code>
     */
    public LiftAction setSpeed(final double speed) {
        // The range is (0; 1], so 0.0 is rejected and 1.0, the default, is accepted.
        if (speed <= 0.0 || speed > 1.0) {
            throw new IllegalArgumentException("speed must be inside (0; 1]");
        }
        this.paramHelper().setDouble(LiftActionConstants.LIFT_SPEED, speed, null);
        return self();
    }

    /**
     * Returns user defined speed for this action
     *
     * @return speed in range (0,1]
     */
    public double getSpeed() {
        return this.paramHelper().getDouble(LiftActionConstants.LIFT_SPEED);
    }

    @Override
    public LiftAction copy() {
        // The copy is built from this action's parameters rather than through the checking
        // setters.
        return new LiftAction(this.getParameters());
    }
}
