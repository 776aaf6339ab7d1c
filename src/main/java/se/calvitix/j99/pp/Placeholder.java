/*
 * Zero-width token node: it spells as the empty string, contributes a NullFragment instead of
 * source text, and answers true to isPlaceholder. It has no children and can be copied shallowly
 * or as a tree. Both computed values, the spelling and the placeholder test, run under a guard
 * that throws if the same computation is re-entered.
 */
package se.calvitix.j99.pp;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.NullFragment;

public class Placeholder extends Token implements Cloneable {
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  public Placeholder clone() throws CloneNotSupportedException {
    Placeholder node = (Placeholder) super.clone();
    return node;
  }
  /**
   * Shallow copy with the parent link cleared and the children array cloned; the child nodes
   * themselves are shared.
   */
  public Placeholder copy() {
    try {
      Placeholder node = (Placeholder) clone();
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
  public Placeholder fullCopy() {
    return treeCopyNoTransform();
  }
  /**
   * Deep copy: non-null children are copied recursively into the same slots.
   */
  public Placeholder treeCopyNoTransform() {
    Placeholder tree = (Placeholder) copy();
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
   * A full traversal of this node runs before the deep copy.
   */
  public Placeholder treeCopy() {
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
   * A new NullFragment is built on every call, so wherever token fragments are collected into
   * output, this token adds no text.
   */
  public Fragment getFragment() {
    return new NullFragment();
  }
  /**
   * Holds boundariesCrossed while toString runs and -1 otherwise; a call that finds the current
   * value already stored throws.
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
  private String toString_compute() {
    return "";
  }
  /**
   * Same re-entry guard as for toString, applied to isPlaceholder.
   */
  protected int isPlaceholder_visited = -1;
  public boolean isPlaceholder() {
    state();
    if(isPlaceholder_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isPlaceholder in class: org.jastadd.ast.AST.SynDecl");
    isPlaceholder_visited = state().boundariesCrossed;
    boolean isPlaceholder_value = isPlaceholder_compute();
    isPlaceholder_visited = -1;
    return isPlaceholder_value;
  }
  private boolean isPlaceholder_compute() { return true; }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
