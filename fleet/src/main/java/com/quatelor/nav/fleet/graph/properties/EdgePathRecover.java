package com.quatelor.nav.fleet.graph.properties;

/**
 * This class represents a recover property.
 */
public class EdgePathRecover extends AbstractRecoverProperty {

	private static final long	serialVersionUID	= -852283401496280021L;

	/**
	 * Placeholder so that fillProperties copies MaxDistTransM. Unlike other ranges, this one
	 * closes at Infinity.
	 */
	@EditableParameter(accessorName = "MaxDistTransM", range = "[0.0;Infinity]", defaultValue = "0.2")
	private Double				_dummyMaxDistTransM;

	/**
	 * Placeholder for MaxDistRotDeg; the rotation is limited to 0 to 180 degrees.
	 */
	@EditableParameter(accessorName = "MaxDistRotDeg", range = "[0.0;180.0]", defaultValue = "10.0")
	private Double				_dummyMaxDistRotDeg;

	@EditableParameter(accessorName = "MaxRecoveredDistM", range = "[0.0;Infinity]", defaultValue = "0.0")
	private Double				_dummyMaxRecoveredDistM;

	@EditableParameter(accessorName = "MaxDeltaOrientationDeg", range = "[0.0;180.0]", defaultValue = "0.0")
	private Double				_dummyMaxDeltaOrientationDeg;

	/**
	 * Instantiates a new edge path recover.
	 */
	public EdgePathRecover() {
		// Starts at zeros, not at the annotation defaults 0.2 and 10.0.
		super(0.0, 0.0, 0.0, 0.0);
	}

	/**
	 * Instantiates a new edge path recover.
	 * 
	 * @param maxDistTransM
	 *            Max distance to edge for translation in m.
	 * @param maxDistRotDeg
	 *            Max distance to edge for rotation in degrees.
	 */
	public EdgePathRecover(Double maxDistTransM, Double maxDistRotDeg) {
		super(maxDistTransM, maxDistRotDeg, 0.0, 0.0);
	}

	@Override
	public String getValueToDisplay() {
		return new StringBuilder(String.valueOf(getValueToDisplayRecover())).append(",").append(getValueToDisplayRecoverAction()).toString();
	}

}
