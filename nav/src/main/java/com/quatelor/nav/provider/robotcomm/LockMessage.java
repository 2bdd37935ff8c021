package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavUtil;

/**
 * Message Lock Between MRS and AGV
 * <br>
 * Lock will be granted but not dropped automatically.
 */
public final class LockMessage extends PlatformMessage {

    /**
     * Lock mode whose id is the integer sent over the wire.
     */
    public enum RequestType {
        /** Resource can be accessed but may be acquired by other third parties */
        UNLOCK(0),
        /** Locking.*/
        LOCK(1);

        private int _mode;

        /**
         * @param mode mapped integer for CC use
         */
        RequestType(int mode) {
            _mode = mode;
        }

        /**
         * @return mode id
         */
        public int getId() {
            return _mode;
        }
    }

    private static final long serialVersionUID = -6050534530801835483L;

    private int _mrsPriority;
    private RequestType _requestType;

    /**
     * @param mrsPriority MRS priority
     * @param requestType mode for the current lock
     */
    public LockMessage(int mrsPriority, RequestType requestType) {
        // Stamped with local time because the message originates here. Acknowledgement stays off.
        super(NavUtil.getTimeOfDay());
        _mrsPriority = mrsPriority;
        _requestType = requestType;
    }

    /**
     * @return MRS priority
     */
    public int getPriority() {
        return _mrsPriority;
    }

    /**
     * @return Type of the request
     */
    public RequestType getRequestType() {
        return _requestType;
    }

}
