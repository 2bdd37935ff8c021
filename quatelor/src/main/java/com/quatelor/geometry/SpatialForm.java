/*
 * Holds an optional reference frame. Two forms are equal when their frames are equal, two null
 * frames included, and a form hashes by its frame.
 */
package com.quatelor.geometry;

import java.util.Objects;

/**
 * A shape placed in a reference frame.
 */
public class SpatialForm {

	private Frame _referenceFrame;

	public SpatialForm() {
	}

	public Frame getReferenceFrame() {
		return _referenceFrame;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof SpatialForm && Objects.equals(_referenceFrame, ((SpatialForm) obj)._referenceFrame);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(_referenceFrame);
	}
}
