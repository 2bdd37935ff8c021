package com.quatelor.nav.commext;

/**
 * Consumer of messages; may throw MessageIOException when delivery fails.
 */
public interface MessageHandler<M>
{
	
	/**
	 * Handles the given message in this object.
	 * 
	 * @param input
	 * @throws MessageIOException
	 */
	void handle(M input) throws MessageIOException;
	
}
