/*
 * Wraps another ClassResolver and remembers each successful lookup by name under a weak reference,
 * so cached classes can still be garbage collected; failed lookups propagate and are never stored.
 */
package com.quatelor.nav.provider.serialization;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Attention it only caches hits not misses
 */
public class CachedClassResolver implements ClassResolver{

      private final ClassResolver _resolver;
      private final Map<String,WeakReference<Class<?>>> _cache = new HashMap<String, WeakReference<Class<?>>>();
		  
	    public CachedClassResolver(ClassResolver resolver) {
	        _resolver = resolver;
	    }

	    public synchronized void clear(){
	    	_cache.clear();
	    }

	    /**
	     * Synchronized together with clear, so the get, check and put steps on the plain HashMap
	     * never interleave between threads.
	     */
	    @Override
	    public synchronized Class<?> resolveClass(String className) throws ClassNotFoundException {
				Class<?> result=null;
	    	WeakReference<Class<?>> weakReference = _cache.get(className);
	    	if (weakReference!=null){
	    		result=weakReference.get();
	    		if (result!=null){
	    			return result;
	    		}else{
	    			_cache.remove(className);
	    		}
	    		
	    	}
	    	
	      result = _resolver.resolveClass(className);
	      _cache.put(className, new WeakReference<Class<?>>(result));
	      return result;
	    }
}
