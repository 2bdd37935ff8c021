/*
 * Holds the string keys used by the lift module. LiftAction stores and reads its speed and height
 * in its parameter map under LIFT_SPEED and LIFT_HEIGHT, so changing either value changes the key
 * those parameters are kept under.
 */
package com.quatelor.nav.lift;

public final class LiftActionConstants {

    private LiftActionConstants() { }
    public static final String LIFT_TIMEOUT = "LIFTTIMEOUT";
    public static final String LIFT_SPEED = "LIFTSPEED";
    /**
     * setHeight rejects negatives before storing under this key, and the UP command stores
     * Double.MAX_VALUE here.
     */
    public static final String LIFT_HEIGHT = "LIFTHEIGHT";
    public static final String LIFT_MAX_HEIGHT = "LIFTMAXHEIGHT";
    public static final String LIFT_STATE = "LIFTSTATE";
    public static final String LIFT_COMMAND_ID = "MOVELIFT";
    public static final String LIFT_CHANGE_PAYLOAD = "CHANGEPAYLOAD";
    public static final String LIFT_PAYLOAD_INFO = "PAYLOADINFO";
    public static final String LIFT_PAYLOAD_SUM_INFO = "PAYLOADSUMINFO";

    public static final String SKILL_LIFT = "skillLift";
    public static final String SKILL = "SKILL";

    public static final String SKILL_LIFT_TIMEOUT= "liftTimeout";

    public static final String LIFT_STATE_STATE_WORKING = "GREEN";
    public static final String LIFT_STATE_STATE_WARNING = "YELLOW";
    public static final String LIFT_STATE_STATE_ERROR = "RED";
}
