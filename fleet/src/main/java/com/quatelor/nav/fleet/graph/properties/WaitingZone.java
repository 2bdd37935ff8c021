package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 
 * Encapsulates a WaitingZone to be set for a node: A list of conditional Nodes
 * 
 */
public class WaitingZone extends AbstractProperty {

	private static final long serialVersionUID = 4293904082680847713L;

	/**
	 * Comma separated list of IDs of waiting nodes as String.
	 */
	@EditableParameter(accessorName = "WaitingNodes")
	private String _waitingNodes = "";

	@EditableParameter(accessorName = "EstimatedLengthOfStay", range = "[0.0;Infinity[", defaultValue = "0.0")
	private Double _lengthOfStay = 0.0;
	

	/**
	 * Creates a new {@code WaitingZone} with a list of node IDs and a length of stay.
	 *
	 * @param nodeIds
	 *            List of node IDs, must not be {@code null}
	 * @param lengthOfStay
	 *            Length of stay
	 */
	public WaitingZone(final List<Integer> nodeIds, final double lengthOfStay) {
		// The value is assigned directly, so the null and negative check in
		// setEstimatedLengthOfStay does not apply here.
		_lengthOfStay = lengthOfStay;
		// Fires a change notification while the object is still being constructed.
		setWaitingNodeIdList(nodeIds);
	}

	/**
	 * Creates a {@code WaitingZone} with empty list of node IDs and length of
	 * stay 0.
	 */
	public WaitingZone() {
		this(new ArrayList<>(), 0);
	}

	@Override
	public String getValueToDisplay() {
		return Messages.WaitingZone_WaitingNodes_name + ":" + this._waitingNodes + ","
				+ Messages.WaitingZone_EstimatedLengthOfStay_name + ":" + this._lengthOfStay;
	}

	@Override
	public String toString() {
		return new StringBuilder("(Waiting node ids: ").append(this._waitingNodes).append(", estimated length of stay: ")
				.append(this._lengthOfStay).append(")").toString();
	}

	/**
	 * Return waiting nodes string which is a comma separated list
	 * @return String
	 */
	public String getWaitingNodes() {
		return this._waitingNodes;
	}
  

  /**
   * Return list of waiting node IDs
   * 
   * @return List<Integer>
   */
  public List<Integer> getWaitingNodeIdList() {
    // Example: "3, 7" gives [3, 7] and an empty string gives an empty list. Entries that are not
    // integers throw NumberFormatException here, not when they are set.
    return ParseUtil.parseCommaSeparatedStringAsIntegers(this._waitingNodes);
  }


	/**
	 * Sets waiting nodes string which is a comma separated list
	 * @param waitingNodes
	 */
	public void setWaitingNodes(String waitingNodes) {
		// The string is stored without checking, so malformed lists only show up when
		// getWaitingNodeIdList is called.
		this._waitingNodes = waitingNodes;
		fireChanged();
	}

  public void setWaitingNodeIdList(final List<Integer> nodeIds) {
    // The ids are written with no decimals, [3, 7] becoming "3, 7", so getWaitingNodeIdList can
    // parse them back.
    this._waitingNodes = ParseUtil.getCommaSeparatedString(nodeIds, 0);
    fireChanged();
  }

	/**
	 * Gets the estimated length of stay.
	 *
	 * @return length of stay
	 */
	public Double getEstimatedLengthOfStay() {
		return _lengthOfStay;
	}

	/**
	 * Sets the estimated length of stay.
	 *
	 * @param lengthOfStay
	 *            Length of stay, must not be {@code null} or negative
	 */
	public void setEstimatedLengthOfStay(final Double lengthOfStay) {
		// Zero is allowed, which matches the closed lower bound of the editor range.
		if (lengthOfStay == null || lengthOfStay < 0) {
			throw new IllegalArgumentException("Estimated length of stay must not be negative.");
		} else {
			_lengthOfStay = lengthOfStay;
			fireChanged();
		}
	}
	
	
	@Override
	public Collection<Integer> getAllowedTypes() {
	  // A waiting zone applies to all robot types only, never to one specific type.
	  return Arrays.asList(PropertyHolder.ROBOTTYPEALL);
	}
}
