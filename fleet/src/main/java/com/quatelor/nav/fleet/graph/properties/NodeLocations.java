package com.quatelor.nav.fleet.graph.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Defines locations attached to a node defined by their ids and string
 * representation.
 *
 */
public class NodeLocations extends AbstractProperty {
  private static final long serialVersionUID = 1946476851084584191L;
  /**
   * The list and the string must stay in sync, and every mutator rebuilds the string from the
   * list. Only the string is an editable parameter, so editor changes arrive through
   * setLocationIdString.
   */
  private List<Integer> _locationIds;
  @EditableParameter(accessorName = "LocationIdString")
  private String _locationIdsString = "";

  /**
   * Construct an empty list of locations.
   */
  public NodeLocations() {
    // constructObject needs this public no-argument constructor.
    this(new Integer[0]);
  }

  /**
   * Construct the list of location ids from the given values.
   *
   * @param locationIds the array of location ids
   */
  public NodeLocations(final Integer... locationIds) {
    this(Arrays.asList(locationIds));
  }

  /**
   * Construct the list of location ids from the given locations. The ids are
   * stored privately and string representation of the ids is created from these
   * ids.
   *
   * @param locationIds the list of location ids
   */
  public NodeLocations(final List<Integer> locationIds) {
    // The ids are copied because Arrays.asList is fixed-size; the copy supports add and remove.
    _locationIds = new ArrayList<Integer>();
    _locationIds.addAll(locationIds);
    createLocationIdsString();
  }

  /**
   * Sets the string representing ids of locations. The string consists of ids
   * with comma char (',') as delimiter. The ids are stored privately and are
   * accessed via {@link #getLocationIds()}.
   * This method creates locationIds from the given string and then creates
   * locationIdsString parameter using the obtained ids.
   *
   * @param s the string representation of location ids
   */
  public void setLocationIdString(final String s) {
    // Parsing into a temporary instance normalizes the string, so " 3, 7 " is stored as "3,7".
    // Invalid text throws before any field is changed.
    NodeLocations locations = parse(s);
    _locationIds = locations._locationIds;
    _locationIdsString = locations._locationIdsString;
    fireChanged();
  }

  /**
   * Returns the string representation of location ids in the string format
   * (ids delimited with ',' without any spaces).
   *
   * @return the string representation of location ids
   */
  public String getLocationIdString() {
    return _locationIdsString;
  }

  /**
   * Returns an immutable list of locations. The given list can't be altered, but
   * can be accessed.
   *
   * @return an immutable list of the locations.
   */
  public List<Integer> getLocationIds() {
    return Collections.unmodifiableList(_locationIds);
  }

  /**
   * Add the given location id to the list of location ids and recreate the
   * locationIdsString.
   *
   * @param id the location id that is going to be added
   */
  public void addLocationId(final Integer id) {
    _locationIds.add(id);
    createLocationIdsString();
  }

  /**
   * Removes the given location id from the locationIds list and recreates the
   * locationIdsString. If the given id is not a part of the locationIds list,
   * the remove is omitted.
   *
   * @param id the id that will be removed
   */
  public void removeLocationId(final Integer id) {
    // The argument is an Integer, so this removes by value and not by index. Only the first of
    // duplicate ids is removed.
    _locationIds.remove(id);
    createLocationIdsString();
  }

  /**
   * Create a string representing the locations ids in the following format:
   * locationId1,locationId2,locationId3. It is used to set the string value of
   * 'LocationIdsString' {@link java.lang.String} object, which is necessary for
   * representation in a Property editor.
   */
  private void createLocationIdsString() {
    if (_locationIds.isEmpty()) {
      _locationIdsString = "";
      fireChanged();
      return;
    }
    StringBuilder sb = new StringBuilder();
    for (Integer id : _locationIds) {
      sb.append(id).append(",");
    }
    // This drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7".
    sb.delete(sb.length() - 1, sb.length());
    _locationIdsString = sb.toString();
    fireChanged();
  }

  @Override
  public String toString() {
    return _locationIdsString;
  }

  @Override
  public Collection<Integer> getAllowedTypes() {
    return Arrays.asList(PropertyHolder.ROBOTTYPEALL);
  }

  /**
   * Parse the given string value to create a {@link NodeLocations} object. If
   * the given string is empty, create a NodeLocations object containing no
   * ids. Split given String using commas as separators and remove all
   * whitespaces.
   *
   * @param value the string used to create a {@link NodeLocations}
   * @return a {@link NodeLocations} containing the locationIds
   * @see ParseUtil#parse(Class, String)
   */
  public static NodeLocations parse(final String value) {
    // Only the empty string yields no ids. Whitespace-only text or "3,,7" throws
    // NumberFormatException.
    if (value.isEmpty()) {
      return new NodeLocations();
    }
    List<Integer> locationIds = new ArrayList<>();
    // All whitespace is removed before splitting, even inside a number, so "1 2" parses as 12. A
    // trailing comma is ignored by split.
    for (String id: value.replaceAll("\\s+", "").split(",")) {
      locationIds.add(Integer.valueOf(id));
    }
    return new NodeLocations(locationIds);
  }

  @Override
  public String getValueToDisplay() {
    return _locationIdsString;
  }

}
