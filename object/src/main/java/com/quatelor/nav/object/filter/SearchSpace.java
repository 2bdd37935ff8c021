package com.quatelor.nav.object.filter;

import com.quatelor.parameters.IParameter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * An {@link SearchSpace} can be used to specifiy restrictions for a search or better to define an {@link SearchSpace} in
 * which a detection should be run.
 */
public class SearchSpace implements IParameter
{
    /**
     * The restrictions for the search to be executed, at most one per restriction type.
     */
    private Map<Class<?>, Restriction> _restrictions;

    /**
     * Constructor of the search space
     */
    public SearchSpace()
    {
        _restrictions = new HashMap<Class<?>, Restriction>();
    }

    /**
     * Sets or replaces a restriction
     * 
     * @param restriction The restriction to be added
     * @return Returns the search space with the added restriction
     */
    public SearchSpace put(Restriction restriction)
    {
        if (restriction == null)
            throw new IllegalArgumentException("Restriction cannot be null");

        // Keyed by the runtime class, so putting a second restriction of the same type replaces
        // the first one.
        _restrictions.put(restriction.getClass(), restriction);
        return this;
    }

    /**
     * Removes all previous restrictions
     * 
     * @return Returns the search space
     */
    public SearchSpace reset()
    {
        _restrictions.clear();
        return this;
    }

    /**
     * Returns the collection of restrictions
     * 
     * @return Returns the collection of restrictions
     */
    public Collection<Restriction> getRestrictions()
    {
        // This is a live view of the map with no defined order. Later put or reset calls show up
        // in it.
        return _restrictions.values();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SearchSpace copy()
    {
        SearchSpace copy = new SearchSpace();
        for (Restriction r : _restrictions.values())
            copy.put(r.copy());
        return copy;
    }
}
