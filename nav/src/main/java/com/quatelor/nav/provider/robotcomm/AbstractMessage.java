package com.quatelor.nav.provider.robotcomm;

import java.io.Serializable;

/**
 * Base of all robot messages. The robot id defaults to 0 and acknowledgement defaults to off.
 */
public abstract class AbstractMessage implements Serializable {

    private static final long serialVersionUID = -1802142476095314479L;

    private int _robotId;
    private boolean _ackRequired = false;

    public AbstractMessage() {
    }

    /**
     * Copies only the middleware fields, the robot id and the acknowledgement flag.
     */
    public AbstractMessage(AbstractMessage src) {
        _robotId = src._robotId;
        _ackRequired = src._ackRequired;
    }

    /**
     * @return robot id of this message
     */
    public int getRobotId() {
        return _robotId;
    }

    /**
     * Final because subclasses shall not override this. This is a middleware property on message communication.
     *
     * @param robotId id of the robot
     */
    public final void setRobotId(int robotId) {
        this._robotId = robotId;
    }

    /**
     * Set of this message requires acknowledgement.
     *
     * @param required true if an acknowledgement is required
     */
    public final void setAcknowledgeRequired(boolean required) {
        _ackRequired = required;
    }

    /**
     * @return state of ack
     */
    public boolean isAcknowledgeRequired() {
        return _ackRequired;
    }
}
