/*
 * Tries a changeable set of ClassResolvers in insertion order and returns the first class found,
 * or throws ClassNotFoundException when none finds it. add returns a handle whose unregister
 * removes that resolver, and the wrapper runs hooks before and after removal.
 */
package com.quatelor.nav.provider.serialization;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MultiClassResolver implements ClassResolver {
	public static interface ClassResolverRegistration {
		void unregister();
	}

	public static class ClassResolverRegistrationWrapper implements ClassResolverRegistration {

		private final ClassResolverRegistration _reg;

		public ClassResolverRegistrationWrapper(ClassResolverRegistration reg) {
			super();
			_reg = reg;
		}

		@Override
		public void unregister() {
			beforeUnregister();
			_reg.unregister();
			afterUnregister();
		}

		protected void beforeUnregister() {

		}


		protected void afterUnregister() {

		}

	}

	private class KeyImpl implements MultiClassResolver.ClassResolverRegistration {
		private final ClassResolver _res;

		private KeyImpl(ClassResolver res) {
			_res = res;
		}

		@Override
		public void unregister() {
			MultiClassResolver.this.remove(_res);
		}
	}

	private Set<ClassResolver> _loaders = new CopyOnWriteArraySet<ClassResolver>();

	public MultiClassResolver() {
		// Starts with the constructing thread's context loader, so lookups work before anything
		// else is added.
		add(new ClassLoaderResolver());
	}

	public ClassResolverRegistration add(ClassResolver loader) {
		_loaders.add(loader);
		return new KeyImpl(loader);
	}

	public void remove(ClassResolver loader) {
		_loaders.remove(loader);
	}

	@Override
	public Class<?> resolveClass(String className) throws ClassNotFoundException {
		// Only ClassNotFoundException moves on to the next resolver; any other exception ends the
		// lookup. The copy-on-write set lets resolvers change while a lookup is iterating.
		for (ClassResolver loader : _loaders) {
			try {
				return loader.resolveClass(className);
			} catch (ClassNotFoundException e) {
				// Next try...
			}
		}
		// no result found
		throw new ClassNotFoundException("No ClassResolver available to load the class " + className);
	}

}
