/*
 * Represents an #undef directive whose token list is child 0, and dispatches itself to a visitor
 * through accept.
 */
package se.calvitix.j99.pp;

/**
 * An #undef directive.
 */
public class Undef extends NamedDirective implements Cloneable {
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }

  public Undef(List<Token> p0) {
    setChild(p0, 0);
  }

  public Undef fullCopy() {
    return treeCopyNoTransform();
  }

  public Undef treeCopyNoTransform() {
    // The shallow copy is given a deep copy of each non-null child, so the result shares no
    // subtree with this node.
    Undef tree = (Undef) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

  public Undef treeCopy() {
    // Runs the full traversal first, which fullCopy skips.
    doFullTraversal();
    return treeCopyNoTransform();
  }
}
