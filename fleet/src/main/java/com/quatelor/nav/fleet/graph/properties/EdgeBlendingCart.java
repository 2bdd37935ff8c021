package com.quatelor.nav.fleet.graph.properties;

/**
 * This property defines the Cartesian Blending Radius.
 */
public class EdgeBlendingCart extends AbstractProperty {

	private static final long	serialVersionUID	= -1116774877806597681L;
	/**
	 * The annotation default of 0.5 differs from the 0.0 set by the no-arg constructor. The range
	 * is not checked in the setter.
	 */
	@EditableParameter(accessorName = "BlendingCart", range = "[0.0;Infinity[", defaultValue = "0.5")
	private Double				_blendingCart;

	/**
	 * Instantiates a new EdgeBlendingCart with default value of 0.0.
	 */
	public EdgeBlendingCart() {
		this(Double.valueOf(0.0));
	}

	/**
	 * Instantiates a new EdgeBlendingCart.
	 * 
	 * @param blendingCart
	 *            Initial value of the new EdgeBlendingCart
	 */
	public EdgeBlendingCart(Double blendingCart) {
		// null is accepted and then shows as "null" in toString and getValueToDisplay.
		_blendingCart = blendingCart;
	}

	/**
	 * Get the cartesian blending radius.
	 * 
	 * @return the cartesian blending radius [m]
	 */
	public Double getBlendingCart() {
		return _blendingCart;
	}

	/**
	 * Set the cartesian blending radius.
	 * 
	 * @param blendingCart
	 *            the blendingCart to set [m]
	 */
	public void setBlendingCart(Double blendingCart) {
		this._blendingCart = blendingCart;
		fireChanged();
	}

	@Override
	public String toString() {
		return String.valueOf(_blendingCart);
	}

	@Override
	public String getValueToDisplay() {
		return String.valueOf(_blendingCart);
	}
}
