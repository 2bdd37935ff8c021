package com.quatelor.nav.commext;

/**
 * Implementations here treat a null receiver as one that drops messages.
 */
public interface InputPort<T>
{

	/**
	 * Sets the receiver of the object to feed the object with input.
	 * 
	 * @param handler {@link MessageHandler}
	 */
	public void setReceiver(MessageHandler<? super T> handler);
	
}
