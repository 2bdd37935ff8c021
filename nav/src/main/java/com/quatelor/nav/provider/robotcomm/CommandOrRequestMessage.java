package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavParamStringMap;
import com.quatelor.nav.provider.NavUtil;

/**
 * Command or request sent to the platform. It is stamped with local time because it originates
 * here.
 */
public class CommandOrRequestMessage extends PlatformMessage {

    private static final long serialVersionUID = 7079495805021690441L;

    private final int _commandOrRequestId;
    private final CommandOrRequestType _commandOrRequestType;
    private final String _parameterEncoded;
    private final boolean _lockRelevant;

    /**
     * @param commandOrRequestId id of the action or request
     * @param commandOrRequestType type of this action or request
     * @param parameter encoded parameters
     * @param lockRelevant if relevant to lock
     */
    public CommandOrRequestMessage(int commandOrRequestId, CommandOrRequestType commandOrRequestType, String parameter, boolean lockRelevant) {
        super(NavUtil.getTimeOfDay());
        // by default acknowledgment is required
        setAcknowledgeRequired(true);
        // Acknowledgement is on by default; callers may turn it off afterwards with
        // setAcknowledgeRequired.
        _commandOrRequestId = commandOrRequestId;
        _commandOrRequestType = commandOrRequestType;
        _parameterEncoded = parameter;
        _lockRelevant = lockRelevant;
    }

    /**
     * @return ID
     */
    public int getCommandOrRequestId() {
        return _commandOrRequestId;
    }

    /**
     * @return type
     */
    public CommandOrRequestType getCommandOrRequestType() {
        return _commandOrRequestType;
    }

    /**
     * @return encoded parameter
     */
    public String getParameterEncoded() {
        return _parameterEncoded;
    }

    /**
     * @return true when this is relevant to lock status
     */
    public boolean isLockRelevant() {
        return _lockRelevant;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getCommandOrRequestType()).append(" ID ").append(getCommandOrRequestId());
        // The parameter string is parsed again on every call. Only a MOTION entry is shown. For
        // example, an action with id 5 gives "ACTION ID 5".
        if (_parameterEncoded != null) {
            NavParamStringMap map = NavParamStringMap.loadFromString(_parameterEncoded);
            String motion = map.tryGet(String.class, "MOTION");
            if (motion != null) {
                sb.append(" ").append(motion);
            }
        }
        return sb.toString();
    }
}
