/*
 * Stores a Serializable value as its standard Java serialization bytes, taken once in the
 * constructor, and rebuilds an object from those bytes on each getObject call. Equality and hash
 * code come from the byte content, so values that serialize to the same bytes give equal
 * parameters.
 */
package com.quatelor.nav.task.remote;

import com.quatelor.parameters.IParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * 
 * A parameter that is serializable using standard Java serialization.
 * 
 */
public class SerializableParameter implements IParameter, Serializable {
	
	private static final long serialVersionUID = 8319289548162957910L;
	private final byte[] _bytes;
	
	/**
	 * @param value
	 *            the object that can be serialized
	 */
	public SerializableParameter(Serializable value) {
		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
		
		try {
			ObjectOutputStream objectOutStream = new ObjectOutputStream(byteOutStream);
			objectOutStream.writeObject(value);
			
			_bytes = byteOutStream.toByteArray();
		} catch (IOException e) {
			// Any IOException while writing, such as NotSerializableException for a
			// non-serializable field, is rethrown as IllegalArgumentException.
			throw new IllegalArgumentException("Failed to serialize the parameter", e);
		}
	}
	
	/**
	 * Takes the array as given, so instances built here share it with their source.
	 */
	private SerializableParameter(byte[] bytes) {
		_bytes = bytes;
	}
	
	/**
	 * @return Serializable for deserialized byte sequence
	 */
	public Serializable getObject() {
		ByteArrayInputStream byteInStream = new ByteArrayInputStream(_bytes);
		
		try {
			ObjectInputStream objectInStream = new ObjectInputStream(byteInStream);
			// Each call deserializes again and returns a new object; any failure, including an
			// unknown class, becomes IllegalStateException.
			return (Serializable) objectInStream.readObject();
		} catch (Exception e) {
			throw new IllegalStateException("Failed to deserialize the parameter", e);
		}
	}
	
	/**
	 * @return an actual byte sequence
	 */
	public byte[] getBytes() {
		return _bytes;
	}
	
	/* (non-Javadoc)
	 * @see com.quatelor.parameters.IParameter#copy()
	 */
	@Override
	public IParameter copy() {
		return new SerializableParameter(_bytes);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SerializableParameter) {
			return Arrays.equals(_bytes, ((SerializableParameter) obj)._bytes);
		}
		// Any other type falls back to Object identity.
		return super.equals(obj);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Content-based, matching equals.
		return Arrays.hashCode(_bytes);
	}
}
