/*
 * Resolves class names through the given OSGi bundle's loadClass, so a ClassNotFoundException from
 * the bundle passes straight to the caller.
 */
package com.quatelor.nav.provider.serialization;

import org.osgi.framework.Bundle;

public class BundleClassResolver implements ClassResolver
{
    private final Bundle _bundle;
    
    public BundleClassResolver(Bundle bundle) {
      _bundle = bundle;
    }

    @Override
    public Class<?> resolveClass(String className) throws ClassNotFoundException {
      return _bundle.loadClass(className);
    }
}
