package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.Position;

import java.util.Arrays;
import java.util.Collection;

/**
 * 
 * Encapsulates a position (x, y) to be set for a node.
 * 
 */
public class NodePosition extends AbstractProperty {
  
  private static final long serialVersionUID = -6111465690487502873L;

  @EditableParameter(accessorName = "X")
  private Double _x;
  
  @EditableParameter(accessorName = "Y")
  private Double _y;

  /**
   * The primitive arguments are autoboxed into the Double fields.
   */
  public NodePosition(final double x, final double y) {
    _x = x;
    _y = y;
  }

  public NodePosition() {
    _x = 0.0;
    _y = 0.0;
  }
  
  public Position get(){
    return new Position(_x, _y);
  }
  
  public Double getX() {
    return _x;
  }

  public void setX(final Double x) {
    _x = x;
    fireChanged();
  }

  public Double getY() {
    return _y;
  }

  public void setY(final Double y) {
    _y = y;
    fireChanged();
  }
  
  public void set(final double x, final double y){
    _x = x;
    _y = y;
    fireChanged();
  }

  @Override
  public String toString() {
    // The output is "x,y" with no space, which is the format parse accepts, so the string can be
    // parsed back.
    return _x + "," + _y;
  }

  /**
   * Calculates euclidean distance to the given position.
   * 
   * @param pos
   *          Position to calculate distance to
   * @return euclidean distance
   */
  public double distanceTo(final NodePosition pos) {
    return distanceTo(pos._x, pos._y);
  }

  /**
   * Calculates euclidean distance to the given position.
   * 
   * @param x
   *          x coordinate of the position to calculate distance to
   * @param y
   *          y coordinate of the position to calculate distance to
   * @return euclidean distance
   */
  public double distanceTo(final double x, final double y) {
    double dx = _x - x;
    double dy = _y - y;
    // Example: from (0, 0) to (3, 4), dx = -3 and dy = -4, giving sqrt(9 + 16) = 5.
    return Math.sqrt(dx * dx + dy * dy);
  }

  @Override
  public Collection<Integer> getAllowedTypes() {
    // A position applies to all robot types only, never to one specific type.
    return Arrays.asList(PropertyHolder.ROBOTTYPEALL);
  }

  /**
   * Uses the holder's lookup with no robot type argument.
   */
  public static NodePosition get(final PropertyHolder n) {
    return n.get(NodePosition.class);
  }
  
  public static void set(final PropertyHolder n, final double x, final double y) {
    // Always adds a new instance instead of changing an existing one.
    n.add(new NodePosition(x, y));
  }

  public static NodePosition parse(final String value) {
    // Example: "1.5,2.0" gives (1.5, 2.0). "1,2,3" or "1" throws. Spaces around the numbers are
    // accepted by Double.parseDouble.
    String[] posStr = value.split(",");
    if (posStr.length != 2) {
      throw new IllegalArgumentException("Error parsing " + value + " for DBNodePosition!");
    }
    return new NodePosition(Double.parseDouble(posStr[0]), Double.parseDouble(posStr[1]));
  }

  @Override
  public String getValueToDisplay() {
    return _x + "," + _y;
  }

}
