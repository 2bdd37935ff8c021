package com.quatelor.nav.fleet.graph.properties;

/**
 * Weight of an edge, at least 1.0.
 */
public class EdgeWeight extends AbstractProperty {

	private static final long																										serialVersionUID	= -1116774877806097681L;

	@EditableParameter(accessorName = "Weight", range = "[1.0;Infinity[", defaultValue = "1.0")
	private Double																													_weight;

	/**
	 * Instantiates a new EdgeWeight with default value of 1.0.
	 */
	public EdgeWeight() {
		this(Double.valueOf(1.0));
	}

	/**
	 * Instantiates a new EdgeWeight.
	 * 
	 * @param weight
	 *            Initial weight of the new EdgeWeight
	 */
	public EdgeWeight(Double weight) {
		// Routed through the setter so that the lower bound also applies at construction.
		setWeight(weight);
	}

	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return _weight;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public void setWeight(Double weight) {
		// 1.0 is accepted and 0.99 is rejected. A null weight fails on unboxing with a
		// NullPointerException.
		if(weight < 1.0) {
			throw new IllegalArgumentException("Weight must be greater or equal than 1.");
		}
		this._weight = weight;
		fireChanged();
	}

	@Override
	public String getValueToDisplay() {
		return String.valueOf(_weight);
	}

	@Override
	public String toString() {
		return String.valueOf(_weight);
	}

}
