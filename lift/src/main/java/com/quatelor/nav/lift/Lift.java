package com.quatelor.nav.lift;

/**
 * This interface reflects a lift (top module, mobile platform module, etc.). It has some basic information.
 */
public interface Lift {

    /**
     * Returns info about lift
     *
     * @return state
     */
    public LiftState getLiftState();

    /**
     * Returns current height of the lift
     *
     * @return height in meters
     */
    public double getLiftHeight();

    /**
     * Returns current speed of the lift
     *
     * @return speed in range [0,1]
     */
    public double getLiftSpeed();

    /**
     * Returns maximum height of the lift
     *
     * @return height in meters
     */
    public double getLiftMaxHeight();

}
