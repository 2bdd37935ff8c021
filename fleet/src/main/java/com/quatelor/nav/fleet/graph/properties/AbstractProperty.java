/*
 * Base class giving each graph property an id, reflective equality and copying, and a list of
 * change listeners. Subclass setters call fireChanged, which notifies every live listener and
 * drops those whose referent is gone. Fields annotated with EditableParameter drive both equals
 * and copy: each names an accessor from which a public get method and, for copy, a set method are
 * looked up. The listener list is transient and is rebuilt by readObject after deserialization.
 */
package com.quatelor.nav.fleet.graph.properties;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for graph properties. The hash uses the class name, equality compares the results of the
 * editable-parameter getters, and change listeners are held weakly.
 */
public abstract class AbstractProperty implements Property
{
    private static final long serialVersionUID = 6517510896633767290L;

    private static final Logger LOG = LoggerFactory.getLogger( AbstractProperty.class );

    /**
     * Every new property starts with this id until setId is called.
     */
    private static Integer DEFAULT_ID = -1;

    private Integer _id;

    /**
     * Iteration in removePropertyListener and fireChanged synchronizes on this list itself, while
     * single add calls rely on the synchronized wrapper.
     */
    private transient List<WeakReference<PropertyListener>> _listeners = Collections
            .synchronizedList( new LinkedList<WeakReference<PropertyListener>>() );

    private transient long _lastCleanup;

    private static long MIN_CLEANUP_DELAY_ns = 60L * 1000 * 1000 * 1000;

    public AbstractProperty()
    {
        _id = DEFAULT_ID;
        _lastCleanup = System.nanoTime();
    }

    @Override
    public Integer getId()
    {
        return _id;
    }

    @Override
    public void setId( final Integer id )
    {
        _id = id;
    }

    @Override
    public Collection<Integer> getAllowedTypes()
    {
        // An empty fixed-size list, so adding to the result throws UnsupportedOperationException.
        return Arrays.asList( new Integer[0] );
    }

    @Override
    public int hashCode()
    {
        // equals ignores the id and compares class names, so the hash does the same.
        return getClass().getName().hashCode();
    }

    @Override
    public boolean equals( final Object obj )
    {
        if( this == obj )
        {
            return true;
        }
        if( !( obj instanceof AbstractProperty ) )
        {
            return false;
        }
        if( !getClass().getName().equals( obj.getClass().getName() ) )
        {
            return false;
        }
        // With no annotated fields this list is empty, and any two instances of the same class are
        // equal.
        final List<Method> getters = getEditableParameterGetter();
        for( final Method getter : getters )
        {
            try
            {
                final Object resultThis = getter.invoke( this );
                final Object resultOther = getter.invoke( obj );
                // Two null values count as equal; a null on only one side ends in false.
                if( resultThis == null && resultOther == null )
                {
                    continue;
                }
                if( resultThis == null || !resultThis.equals( resultOther ) )
                {
                    return false;
                }

            } catch( final Exception e )
            {
                LOG.error( "Unexpected error, method " + getter.getName() + " of class " + getClass().getSimpleName() + " threw an exception.", e );
                return false;
            }
        }
        return true;
    }

    /**
     * Null is ignored; duplicate registrations are kept, so the same listener is then notified
     * once per registration until it is removed.
     */
    void addPropertyListener( final PropertyListener listener )
    {
        if( listener == null )
        {
            return;
        }
        _listeners.add( new WeakReference<PropertyListener>( listener ) );
        // Purges at most about once per minute, counting from the last purge or fireChanged, so a
        // property that rarely changes does not keep collecting cleared references.
        if( System.nanoTime() - _lastCleanup > MIN_CLEANUP_DELAY_ns )
        {
            // Passing null removes only entries whose referent was collected, since a live
            // referent is never null.
            removePropertyListener( null );
        }
    }

    void removePropertyListener( final PropertyListener listener )
    {
        synchronized( _listeners )
        {
            _lastCleanup = System.nanoTime();
            final Iterator<WeakReference<PropertyListener>> it = _listeners.listIterator();
            while( it.hasNext() )
            {
                final WeakReference<PropertyListener> wk = it.next();
                // Matches by identity and removes every entry for the listener, not just the
                // first.
                if( wk.get() == null || wk.get() == listener )
                {
                    it.remove();
                }
            }
        }
    }

    protected void fireChanged()
    {
        synchronized( _listeners )
        {
            _lastCleanup = System.nanoTime();
            final Iterator<WeakReference<PropertyListener>> it = _listeners.listIterator();
            while( it.hasNext() )
            {
                final WeakReference<PropertyListener> wk = it.next();
                final PropertyListener pl = wk.get();
                if( pl == null )
                {
                    it.remove();
                }
                else
                {
                    // Called while holding the list's lock; a listener must not add or remove
                    // listeners on this property from here, because the list is being iterated.
                    pl.propertyChanged( this );
                }
            }
        }
    }

    protected Double tryGetParamFromString( final int paramIndex,
                                            final String paramString,
                                            final int paramListLength )
    {
        // Example: index 1 of "0.1,5" with length 2 gives 5.0; a list of any other size, or an
        // index outside 0 to length-1, gives null.
        final List<Double> paramList = ParseUtil.parseCommaSeparatedString( paramString );
        if( paramList.size() == paramListLength && paramIndex >= 0 && paramIndex < paramListLength )
        {
            return paramList.get( paramIndex );
        }
        else
        {
            return null;
        }
    }

    private List<Method> getEditableParameterGetter()
    {
        final List<Method> list = new ArrayList<Method>();
        // Only fields declared by the runtime class itself are checked, not fields inherited from
        // superclasses.
        for( final Field field : getClass().getDeclaredFields() )
        {
            for( final Annotation annotation : field.getAnnotations() )
            {
                if( annotation instanceof EditableParameter )
                {
                    final EditableParameter editParam = (EditableParameter) annotation;
                    final String accessorName = editParam.accessorName();
                    try
                    {
                        // The getter must be public, since getMethod finds only public methods; a
                        // missing one is logged and that field is left out of the comparison.
                        final Method getter = getClass().getMethod( "get" + accessorName );
                        list.add( getter );
                    } catch( final NoSuchMethodException e )
                    {
                        LOG.error( "Method get" + accessorName + "() of class " + getClass() + " could not be invoked!", e );
                    }
                    break;
                }
            }
        }
        return list;
    }

    <T extends AbstractProperty> T copy()
    {
        final T property = (T) this;
        T newInstance = null;
        try
        {
            // Requires an accessible no-argument constructor in the runtime class.
            newInstance = (T) property.getClass().newInstance();
        } catch( final InstantiationException e )
        {
            throw new IllegalStateException( "Property type " + property.getClass() + " can not be instantiated", e );
        } catch( final IllegalAccessException e )
        {
            throw new IllegalStateException( "Property type " + property.getClass() + " can not be instantiated", e );
        }
        for( final Field field : property.getClass().getDeclaredFields() )
        {
            for( final Annotation annotation : field.getAnnotations() )
            {
                if( annotation instanceof EditableParameter )
                {
                    final EditableParameter editParam = (EditableParameter) annotation;
                    final String accessorName = editParam.accessorName();
                    try
                    {
                        // Each value is moved by calling the getter on this object and the setter
                        // on the new one, whose parameter type must match the getter's return type
                        // exactly; the id and listeners are not carried over.
                        final Method getter = property.getClass().getMethod( "get" + accessorName );
                        final Object result = getter.invoke( property );
                        final Method setter = newInstance.getClass().getMethod( "set" + accessorName,
                                                                               getter.getReturnType() );
                        setter.invoke( newInstance, result );
                    } catch( final Exception e )
                    {
                        throw new IllegalStateException( "Copying of property " + property + " is not possible.", e );
                    }
                    break;
                }
            }
        }
        return newInstance;
    }

    private void readObject( ObjectInputStream inputStream ) throws IOException,
            ClassNotFoundException
    {
        inputStream.defaultReadObject();
        // Transient fields come back null after deserialization, so the list and the timer are
        // recreated here; the id is restored by defaultReadObject.
        _listeners = Collections.synchronizedList( new LinkedList<WeakReference<PropertyListener>>() );
        _lastCleanup = System.nanoTime();
    }
}
