/*
 * Resolves names through one ClassLoader that is fixed at construction.
 */
package com.quatelor.nav.provider.serialization;

public class ClassLoaderResolver implements ClassResolver {
    private final ClassLoader _loader;
    
    /**
     * Takes the context loader of the constructing thread; later threads' loaders are never used,
     * and a null context loader is not rejected here.
     */
    public ClassLoaderResolver() {
        _loader = Thread.currentThread().getContextClassLoader();
    }
    
    public ClassLoaderResolver(ClassLoader loader) {
        if (loader == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        _loader = loader;
    }
    
    @Override
    public Class<?> resolveClass(String className) throws ClassNotFoundException {
        return _loader.loadClass(className);
    }

}
