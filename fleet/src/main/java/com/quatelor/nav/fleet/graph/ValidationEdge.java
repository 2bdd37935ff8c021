/*
 * Validation findings for one directed edge, given by its source and target node ids. Ordering,
 * equality and hashing all use only that id pair, so sorted and hashed sets treat two edges with
 * the same ids as the same entry.
 */
package com.quatelor.nav.fleet.graph;

import java.util.ArrayList;
import java.util.List;

public class ValidationEdge implements Comparable<ValidationEdge> {
  private final Integer _sourceId;
  private final Integer _targetId;
  /**
   * Messages stay in insertion order, and getMessageList returns this same list.
   */
  private final List<ValidationMessage> _list = new ArrayList<ValidationMessage>();

  public ValidationEdge(Integer sourceId, Integer targetId) {
    _sourceId = sourceId;
    _targetId = targetId;
  }

  /**
   * Orders by source, then by target: (1,5) comes before (2,0), and (1,5) comes before (1,7).
   */
  @Override
  public int compareTo(ValidationEdge o) {
    if (_sourceId.equals(o.getSourceId())) {
      return _targetId.compareTo(o.getTargetId());
    }
    return _sourceId.compareTo(o.getSourceId());
  }

  public Integer getSourceId() {
    return _sourceId;
  }

  public Integer getTargetId() {
    return _targetId;
  }

  public void addMessage(ValidationMessage message) {
    this._list.add(message);
  }

  public List<ValidationMessage> getMessageList() {
    return _list;
  }

  /**
   * The message list is left out, matching equals.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + _sourceId.hashCode();
    result = prime * result + _targetId.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    ValidationEdge other = (ValidationEdge) obj;
    if (_sourceId.equals(other.getSourceId())
        && _targetId.equals(other.getTargetId()))
      return true;
    return false;
  }
}
