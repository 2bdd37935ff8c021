package com.quatelor.nav.commext;

/**
 * Sink for outgoing messages; adds only this role to MessageHandler.
 */
public interface OutputPort<T> extends MessageHandler<T>
{

}
