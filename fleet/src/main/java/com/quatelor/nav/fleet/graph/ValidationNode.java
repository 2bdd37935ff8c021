/*
 * Validation findings for one node id. Ordering, equality and hashing use only the id, so two
 * instances with the same id count as one entry in a sorted or hashed set, whatever their
 * messages.
 */
package com.quatelor.nav.fleet.graph;

import java.util.ArrayList;
import java.util.List;

public class ValidationNode implements Comparable<ValidationNode> {
  private Integer _id;
  /**
   * Messages stay in insertion order, and getMessageList returns this same list.
   */
  private List<ValidationMessage> _list = new ArrayList<ValidationMessage>();

  public ValidationNode(Integer id) {
    _id = id;
  }

  public Integer getId() {
    return _id;
  }

  @Override
  public int compareTo(ValidationNode o) {
    // Ascending by id; a null id on either side throws a NullPointerException.
    return _id.compareTo(o.getId());
  }

  public void addMessage(ValidationMessage message) {
    _list.add(message);
  }

  public List<ValidationMessage> getMessageList() {
    return _list;
  }

  /**
   * Depends only on the id, matching equals; the message list is left out.
   */
  @Override
  public int hashCode() {
    final int prime = 79;
    int result = 1;
    result = prime * result + _id.hashCode();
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
    ValidationNode other = (ValidationNode) obj;
    if (_id.equals(other._id))
      return true;
    return false;
  }
}
