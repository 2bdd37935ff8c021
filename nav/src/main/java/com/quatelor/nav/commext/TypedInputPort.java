package com.quatelor.nav.commext;

public interface TypedInputPort<M> extends InputPort<M>
{

	/**
	 * Registers msg for msgType and its subclasses; a repeated registration has no effect.
	 */
	public <N extends M> void addReceiver(Class<N> msgType, MessageHandler<? super N> msg);
	
	public <N extends M> void removeReceiver(Class<N> msgType, MessageHandler<? super N> msg);
	
}
