/*
 * Models a mutable line between a start and a goal position, built in two steps. A static
 * from(...) call creates the private Impl with only a start. The returned From view's to(...) then
 * sets the goal and hands back that same object as a VirtualLine. Until to(...) is called, the
 * goal stays null.
 */
package com.quatelor.nav.line;

import com.quatelor.nav.Position;
import com.quatelor.parameters.IParameter;

/**
 * A virtual line is a line that runs through a start point and a goal point.
 */
public abstract class VirtualLine implements IParameter {

  public static interface From {
    public VirtualLine to(double targetX, double targetY);

    public VirtualLine to(Position target);
  }

  private final static class Impl extends VirtualLine implements From {
    private Position _source;
    private Position _target = null;

    private Impl(double x, double y) {
      super();
      this._source = new Position(x, y);
    }

    private Impl(Position source) {
      super();
      this._source = source;
    }

    private Impl(Position source, Position target) {
      super();
      this._source = source;
      this._target = target;
    }

    @Override
    public VirtualLine to(double x, double y) {
      this._target = new Position(x, y);
      return this;
    }

    @Override
    public VirtualLine to(Position target) {
      this._target = target;
      return this;
    }

    @Override
    public VirtualLine reverse() {
      // Builds a new line with start and goal swapped and leaves this one unchanged; if no goal
      // was ever set, the new line starts at null.
      return VirtualLine.from(this._target).to(this._source);
    }

    @Override
    public Position getGoal() {
      return this._target;
    }

    @Override
    public void setGoal(Position goal) {
      this._target = goal;
    }

    @Override
    public Position getStart() {
      return this._source;
    }

    @Override
    public void setStart(Position start) {
      this._source = start;
    }

    public IParameter copy() {
      // The copy holds the same Position references but its own fields, so setStart or setGoal on
      // either line leaves the other unchanged.
      return new Impl(this._source, this._target);
    }

  }

  /**
   * With a private constructor only nested classes can extend this type, so every instance is an
   * Impl.
   */
  private VirtualLine() {
  }

  public static From from(double x, double y) {
    return new Impl(x, y);
  }

  public static From from(Position source) {
    return new Impl(source);
  }

  public abstract Position getGoal();

  public abstract void setGoal(Position goal);

  public abstract Position getStart();

  public abstract void setStart(Position start);

  public abstract VirtualLine reverse();

}
