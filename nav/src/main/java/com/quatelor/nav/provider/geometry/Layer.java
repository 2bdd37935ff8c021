/*
 * Holds a named list of transformed shapes with group and domain labels, and moves all the shapes
 * together. `transform` composes one transformation onto every shape by replacing each list entry.
 * A copy made with the copy constructor gets its own list, so transforming the copy leaves the
 * source's entries untouched.
 */
package com.quatelor.nav.provider.geometry;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.math.geometry.ITransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Layer is a labeled list of shapes.
 * Its shapes are transformed simultaneously.
 * All shapes of a Layer are used for the same purpose.
 * 
 */
public class Layer implements Cloneable 
{
	private final String _name;
	private final String _groupname;
	private final String _domainrange;
	
	private final List<TransformationProvider<SpatialForm>> _shapes;
	
	public Layer(String name, String groupname, String domainrange)
	{
		this._name = name;
		this._groupname = groupname;
		this._domainrange = domainrange;
		
		_shapes = new ArrayList<TransformationProvider<SpatialForm>>();
	}
	
	public Layer(Layer layer)
	{
		this (layer._name, layer._groupname, layer._domainrange);
		// The copy holds the same TransformationProvider objects as the source, but in a new list;
		// this is enough because transform swaps entries and never changes them.
		_shapes.addAll(layer._shapes);
	}
	
	/**
	 * @param shape A shape, which will be added to this layer. 
	 */
	public void addShape(TransformationProvider<SpatialForm> shape)
	{
	    // A shape whose type is null is rejected just like a null shape, so every stored entry has
	    // a type.
	    if (shape == null || shape.getType() == null)
	    {
	        throw new IllegalArgumentException("given shape must not be null !");
	    }
	    
		_shapes.add(shape);
	}
	
	public String getName() {
		return _name;
	}
	
	public String getGroupname() {
		return _groupname;
	}
	
	public String getDomainrange() {
		return _domainrange;
	}
	
	public List<TransformationProvider<SpatialForm>> getShapes() {
		// Read-only view; it still shows shapes that are added or replaced later.
		return Collections.unmodifiableList(_shapes);
	}
	
	/**
	 * Transform all shapes of this layer.
	 * @param transformation The transformation to this layer.
	 * @see ITransformation
	 */
	public void transform(ITransformation transformation){
		for (int i = 0; i<_shapes.size(); i++) {
			TransformationProvider<SpatialForm> tp = _shapes.get(i);
			// Each entry is replaced by a new provider with the same type and the given
			// transformation composed onto its current one, so another layer holding the old
			// provider is not affected.
			_shapes.set(i, new TransformationProvider<SpatialForm>(tp.getType(), transformation.compose(tp.getTransformation())));
		} 
	}

    /**
     * Uses the same four fields as equals, so equal layers hash alike.
     */
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((_domainrange == null) ? 0 : _domainrange.hashCode());
        result = PRIME * result + ((_groupname == null) ? 0 : _groupname.hashCode());
        result = PRIME * result + ((_name == null) ? 0 : _name.hashCode());
        result = PRIME * result + ((_shapes == null) ? 0 : _shapes.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Layer))
        {
            return false;
        }
        
        Layer other = (Layer) obj;
        // A field matches when both references are the same, including both null, or when equals
        // holds.
        if (_name != other._name && (_name == null || !_name.equals(other._name)))
        {
            return false;
        }
        if (_groupname != other._groupname && (_groupname == null || !_groupname.equals(other._groupname)))
        {
            return false;
        }
        if (_domainrange != other._domainrange && (_domainrange == null || !_domainrange.equals(other._domainrange)))
        {
            return false;
        }
        if (_shapes != other._shapes && (_shapes == null || !_shapes.equals(other._shapes)))
        {
            return false;
        }
        
        return true;
    }
}
