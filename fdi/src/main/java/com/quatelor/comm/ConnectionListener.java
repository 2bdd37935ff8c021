package com.quatelor.comm;

/**
 * Told about the state changes of a {@link Connection}. Calls may come from the connection's
 * receive thread.
 */
public interface ConnectionListener {

    /**
     * Called once the link is open.
     */
    void onConnectionSuccessful(Connection connection);

    /**
     * Called when the link could not be opened.
     */
    void onConnectionFailed(Connection connection, Exception exception);

    /**
     * Called when the link was closed.
     */
    void onConnectionClosed(Connection connection);

    /**
     * Called when the peer stopped answering.
     */
    void onConnectionTimeout(Connection connection);

    /**
     * Called when a received message could not be decoded or handled. The link stays open.
     */
    void onReceiveError(Connection connection, Exception exception);

}
