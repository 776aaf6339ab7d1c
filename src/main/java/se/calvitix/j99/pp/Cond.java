package se.calvitix.j99.pp;

/**
 * The condition line of a group of a conditional directive.
 */
public abstract class Cond extends BasicDirective implements Cloneable {
  /** @return {@code true} when the group of this condition is taken */
  public boolean eval(Visitor visitor) {
    // The visitor decides. The condition keeps no result of its own.
    return visitor.evalCond(this);
  }
}
