/*
 * Sends each outgoing message to every attached backend, and routes input from each backend into
 * this hub's own typed dispatch.
 */
package com.quatelor.nav.commext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HubComm<M> extends AbstractTypedComm<M>
{
	
	/**
	 * Copy-on-write, so backends may be added or removed while a send is iterating.
	 */
	private final List<Comm<M>>	_commModules	= new CopyOnWriteArrayList<>();
	
	@Override
	public void handle(M message) throws MessageIOException
	{
		for (Comm<M> comm : _commModules)
		{
			comm.handle(message);
		}
	}
	
	public void addCommBackend(Comm<M> comm)
	{
		_commModules.add(comm);
		comm.setReceiver(getReceiver());
	}
	
	public void removeCommBackend(Comm<M> comm)
	{
		comm.setReceiver(null);
		_commModules.remove(comm);
	}
	
}
