/*
 * The > punctuator token; it has no children.
 */
package se.calvitix.j99.pp;

/**
 * Greater-than token.
 */
public class Greater extends Punctuator implements Cloneable {
  public Greater fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * With nothing below it, the node's own copy is the whole tree copy.
   */
  public Greater treeCopyNoTransform() {
    return (Greater) copy();
  }

  public Greater treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }

  public String toString() {
    return ">";
  }

  /** @return true for greater-than tokens */
  public boolean isGreater() {
    return true;
  }
}
