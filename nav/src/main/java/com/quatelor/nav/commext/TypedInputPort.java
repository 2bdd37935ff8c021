package com.quatelor.nav.commext;

public interface TypedInputPort<M> extends InputPort<M>
{

	/**
	 * Registers handler for msgType and its subclasses; a repeated registration has no effect.
	 */
	public <N extends M> void addReceiver(Class<N> msgType, MessageHandler<? super N> handler);
	
	public <N extends M> void removeReceiver(Class<N> msgType, MessageHandler<? super N> handler);
	
}
