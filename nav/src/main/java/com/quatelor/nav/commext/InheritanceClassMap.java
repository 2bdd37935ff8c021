/*
 * Maps entries to the classes they are registered for, and answers which entries cover an object's
 * class or any of its supertypes. Lookups are memoized per concrete class in a cache that changes
 * to the registrations clear. Every method is synchronized on the map, so the two maps never
 * disagree mid-update.
 */
package com.quatelor.nav.commext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InheritanceClassMap<T>
{
	
	private final Map<T, Set<Class<?>>>	_handlers		= new HashMap<>();
	/**
	 * Concrete message class to its matching entries, filled lazily by get.
	 */
	private final Map<Class<?>, Set<T>>	_handlerCache	= new HashMap<>();
	
	public synchronized boolean isEmpty()
	{
		return _handlers.isEmpty();
	}
	
	public synchronized void clear()
	{
		_handlers.clear();
		_handlerCache.clear();
	}
	
	/**
	 * Returns all entries registered for the class of the given object or one of its supertypes.
	 * Results are cached per concrete class.
	 */
	public synchronized Set<T> get(Object msg)
	{
		// The message must be non-null, since getClass is called on it.
		Set<T> handlers = _handlerCache.get(msg.getClass());
		if (handlers == null)
		{
			handlers = new HashSet<>();
			for (Map.Entry<T, Set<Class<?>>> handlerEntry : _handlers.entrySet())
			{
				for (Class<?> c : handlerEntry.getValue())
				{
					// Matches supertypes and interfaces too: an entry registered for Number is
					// returned for an Integer.
					if (c.isAssignableFrom(msg.getClass()))
					{
						handlers.add(handlerEntry.getKey());
					}
				}
			}
			_handlerCache.put(msg.getClass(), handlers);
		}
		return handlers;
	}
	
	public synchronized void put(Class<?> msgType, T handler)
	{
		if (!_handlers.containsKey(handler))
		{
			_handlers.put(handler, new HashSet<Class<?>>());
		}
		// Only a class new to this entry clears the cache; a duplicate put changes nothing.
		if (_handlers.get(handler).add(msgType))
		{
			_handlerCache.clear();
		}
	}
	
	public synchronized void remove(Class<?> msgType, T handler)
	{
		Set<Class<?>> handledClasses = _handlers.get(handler);
		if (handledClasses != null)
		{
			handledClasses.remove(msgType);
			_handlerCache.clear();
		}
	}
	
}
