package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.commext.TypedComm;

/**
 * Messages are AbstractMessage subtypes, so each carries a robot id and an acknowledgement flag.
 */
public interface RobotComm extends TypedComm<AbstractMessage> {

    /**
     * @return robot id corresponding to this communication
     */
    int getRobotId();

    void dispose();

    /**
     * Drops all stored communicated objects.
     */
    public void clear();

    /**
     * @return Identifier for the remote address of this communication module or null if unknown/unused.
     */
    String getRemoteAddress();

    /**
     * (De-)Activate communication to client.
     *
     * @param enable true to activate, false to deactivate
     */
    void setEnabled(boolean enable);
}
