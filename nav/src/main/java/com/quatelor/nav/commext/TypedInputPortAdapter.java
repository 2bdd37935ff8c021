/*
 * Delivers each incoming message first to the single receiver set by setReceiver. It then goes to
 * every handler registered for the message's class or a supertype. All deliveries go through one
 * synchronized internal handler, which getReceiver exposes for upstream ports to feed. dispatch
 * runs it on the caller's thread, and dispatchAsync runs it on a given executor. Exceptions from
 * any handler are logged and do not stop the remaining deliveries.
 */
package com.quatelor.nav.commext;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TypedInputPortAdapter<M> extends AbstractInputPort<M> implements TypedInputPort<M>
{
	
	private final Logger							_log;
	private final InheritanceClassMap<MessageHandler<?>>	_handlerMap	= new InheritanceClassMap<>();
	
	private static final String						HANDLER_ERR_MSG	= "Error handling message ";
	
	public TypedInputPortAdapter()
	{
		// Names the logger after the most derived class plus the identity hash, so each instance
		// logs under its own name.
		_log = LoggerFactory.getLogger(getDerivedClassName() + '@' + System.identityHashCode(this));
	}
	
	private static void sysoFor(Object m, String filter, String string)
	{
		if (m.getClass().getName().contains(filter))
		{
			System.out.println(string);
		}
	}
	
	/**
	 * Walks up the chain of constructor frames and returns the class of the outermost one,
	 * i.e. the most derived class being constructed.
	 */
	private static String getDerivedClassName()
	{
		// Index 0 is this method; index 1 must be a constructor frame. For new TappedComm(c),
		// frames 1 and 2 are constructors of TypedInputPortAdapter and TappedComm. Frame 3 is not,
		// so TappedComm is returned.
		final StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		if (!stackTrace[1].getMethodName().contains("<init>"))
		{
			throw new IllegalStateException("Can only be called from a constructor");
		}
		int idx = 1;
		while (stackTrace[idx + 1].getMethodName().contains("<init>"))
		{
			idx++;
		}
		return stackTrace[idx].getClassName();
	}
	
	public Future<?> dispatchAsync(final M message, ExecutorService exe)
	{
		// The returned Future completes once every delivery for this message has run on the
		// executor.
		return exe.submit(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					_handler.handle(message);
				}
				catch (MessageIOException e)
				{
					_log.warn(HANDLER_ERR_MSG + message, e);
				}
			}
		});
	}
	
	public void dispatch(M message)
	{
		try
		{
			_handler.handle(message);
		}
		catch (MessageIOException e)
		{
			_log.warn(HANDLER_ERR_MSG + message, e);
		}
	}
	
	/**
	 * Synchronized on this handler object, so deliveries from dispatch, dispatchAsync and upstream
	 * ports never overlap within one adapter.
	 */
	private final MessageHandler<M>	_handler	= new MessageHandler<M>()
												{
													@Override
													public synchronized void handle(M message)
													{
														try
														{
															// The plain receiver gets the message before any
															// typed handler; its failure is only logged.
															passToHandler(message);
														}
														catch (Exception ex)
														{
															_log.warn(HANDLER_ERR_MSG + message, ex);
														}
														
														if (_handlerMap.isEmpty())
															return;
														// fast abortion criteria
														
														Set<MessageHandler<?>> handlers = _handlerMap.get(message);
														// Matches come from a hash set cached per concrete
														// class, so typed handlers run in no defined order.
														for (MessageHandler handler : handlers)
														{
															try
															{
																handler.handle(message);
															}
															catch (Exception ex)
															{
																_log.warn(HANDLER_ERR_MSG + message + " in handler " + handler, ex);
															}
														}
													}
												};
												
	/**
	 * Upstream ports set this as their receiver so their input enters the dispatch path above.
	 */
	public MessageHandler<M> getReceiver()
	{
		return _handler;
	}
	
	@Override
	public <N extends M> void addReceiver(Class<N> msgType, MessageHandler<? super N> handler)
	{
		_handlerMap.put(msgType, handler);
	}
	
	/**
	 * Unregisters a message handler from a specific type of message.
	 */
	@Override
	public <N extends M> void removeReceiver(Class<N> msgType, MessageHandler<? super N> handler)
	{
		// Removes only that exact class; a handler also added for a supertype still receives
		// subclasses.
		_handlerMap.remove(msgType, handler);
	}
	
}
