package com.quatelor.comm;

/**
 * Handles the received messages of one class.
 * 
 * @param <T>
 *            the message class
 */
public interface MessageHandler<T> {

    /**
     * @param connection
     *            the connection the message came over
     * @param message
     *            the decoded message
     */
    void handle(Connection connection, T message);

}
