/*
 * Leaf token node for the plus-assign punctuator "+=". It has no children and a fixed spelling
 * returned by toString. It offers a detached shallow copy and a recursive tree copy, and it guards
 * the spelling computation against being re-entered.
 */
package se.calvitix.j99.pp;

public class PlusEqual extends Punctuator implements Cloneable {
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  public PlusEqual clone() throws CloneNotSupportedException {
    PlusEqual node = (PlusEqual) super.clone();
    return node;
  }
  /**
   * Shallow copy: no parent, and a new children array that refers to the same child nodes.
   */
  public PlusEqual copy() {
    try {
      PlusEqual node = (PlusEqual) clone();
      node.parent = null;
      if (children != null) {
        node.children = (ASTNode[]) children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " +
        getClass().getName());
    }
  }
  public PlusEqual fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Recursively copies each non-null child and sets it at the same index in the new tree.
   */
  public PlusEqual treeCopyNoTransform() {
    PlusEqual tree = (PlusEqual) copy();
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
  /**
   * A full traversal runs on the original before the copy is built.
   */
  public PlusEqual treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  public void init$Children() {
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  /**
   * Holds the boundariesCrossed value during toString and -1 otherwise. Encountering the current
   * value on entry means toString was called again from within itself, so it throws.
   */
  protected int toString_visited = -1;
  public String toString() {
    state();
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = toString_compute();
    toString_visited = -1;
    return toString_value;
  }
  private String toString_compute() { return "+="; }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
