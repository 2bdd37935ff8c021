package com.quatelor.nav.fdi;

/**
 * Can be used to register listeners for a (UDP) connection. The methods will be called if the connection state
 * changes.
 *
 */

public interface DataConnectionListener {

    /**
     * Called when a timeout occurs.
     */
    void onConnectionTimeout();

    /**
     * Called when the connection could not be established.
     * 
     * @param exception
     *            the exception that occurred while trying to connect
     */
    void onConnectionFailed(Exception exception);

    /**
     * Called when the connection is closed.
     */
    void onConnectionClosed();

    /**
     * Called when the connection is successfully established.
     */
    void onConnectionSuccessful();

    /**
     * Called when an error in the receive or send process has occurred.
     * 
     * @param exception
     *            the exception that occurred during the send or receive process
     */
    void onReceiveError(Exception exception);

}
