package com.quatelor.comm;

/**
 * A link to one remote peer that sends and receives whole messages. Incoming messages go to the
 * {@link MessageHandler}s registered for their class; state changes go to the
 * {@link ConnectionListener}s.
 */
public interface Connection {

    /**
     * Opens the link. The listeners learn whether it worked.
     */
    void connect();

    /**
     * Waits until the link is in the wanted state.
     * 
     * @param connected
     *            the wanted state
     * @param timeoutMs
     *            the longest wait in ms
     * @return true if the state was reached in time
     */
    boolean awaitIsConnected(boolean connected, long timeoutMs);

    /**
     * Closes the link. A second call does nothing.
     */
    void disconnect();

    /**
     * Encodes the message and sends it to the peer.
     * 
     * @param message
     *            the message object to send
     * @throws ConnectionException
     *             if the link is not open or the message could not be encoded or sent
     */
    void send(Object message) throws ConnectionException;

    /**
     * @param listener
     *            told about the state changes of this link
     */
    void addConnectionListener(ConnectionListener listener);

    /**
     * Several handlers may be added for one class; each gets every received message of exactly that
     * class.
     * 
     * @param messageClass
     *            the class of the handled messages
     * @param handler
     *            the handler
     */
    <T> void addMessageHandler(Class<T> messageClass, MessageHandler<? super T> handler);

}
