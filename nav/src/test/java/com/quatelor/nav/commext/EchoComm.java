package com.quatelor.nav.commext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test-local backend: records each outgoing message and hands it straight back as input.
 */
class EchoComm extends AbstractHandlerLayer<Object> implements Comm<Object>
{
	final List<Object>	_sent	= new CopyOnWriteArrayList<>();
	
	@Override
	public void handle(Object message) throws MessageIOException
	{
		_sent.add(message);
		passToHandler(message);
	}
}
