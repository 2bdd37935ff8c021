/*
 * Accepts a resource only if it has every capability in a fixed set, rejecting at the first
 * missing one, so an empty set accepts any resource.
 */
package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CapabilityFilter implements ResourceFilter
{
    private final Set<Class<?>> _capabilities;

    public CapabilityFilter(Class<?>... capabilities)
    {
        this(Arrays.asList(capabilities));
    }

    public CapabilityFilter(Collection<Class<?>> capabilities)
    {
        // Copying into a HashSet drops duplicate classes and keeps later changes to the caller's
        // collection out of the filter.
        _capabilities = new HashSet<Class<?>>(capabilities);
    }

    @Override
    public boolean accept(IResource resource)
    {
        for (Class<?> capability : _capabilities)
        {
            if (!resource.hasCapability(capability))
            {
                return false;
            }
        }
        return true;
    }
}
