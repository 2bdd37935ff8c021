package com.quatelor.nav.fleet.graph.properties;

/**
 * Goal-based trajectory generator
 */
public interface EdgeGoalBasedMotion extends EdgeMotion {

	/**
	 * 
	 * @return Accuracy of translation
	 */
	public Double getGoalAccuracyTrans();

	/**
	 * 
	 * @return Accuracy of rotation
	 */
	public Double getGoalAccuracyRot();
}
