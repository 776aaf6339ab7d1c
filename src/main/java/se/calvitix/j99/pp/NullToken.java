/*
 * Represents an empty token: a childless leaf whose toString is the empty string and whose isNull
 * attribute answers true. It never requests a rewrite. Its copy methods clone the node, drop the
 * parent link and deep-copy any children.
 */
package se.calvitix.j99.pp;

public class NullToken extends Token implements Cloneable {
  public void init$Children() {
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  public NullToken clone() throws CloneNotSupportedException {
    return (NullToken) super.clone();
  }
  public NullToken copy() {
    try {
      NullToken node = (NullToken) clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  public NullToken fullCopy() {
    return treeCopyNoTransform();
  }
  public NullToken treeCopyNoTransform() {
    NullToken tree = (NullToken) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        // Null slots are left empty in the copy instead of being copied.
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  public NullToken treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);    
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    { 
    toString_visited = state().boundariesCrossed;
    // Rendering as an empty string means that printing this token adds no characters to the
    // output.
    String toString_value = "";
    toString_visited = -1;
    return toString_value; }
  }
  protected int isNull_visited = -1;
  public boolean isNull() {
    state();
    if(isNull_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isNull in class: org.jastadd.ast.AST.SynDecl");
    { 
    isNull_visited = state().boundariesCrossed;
    // The result is fixed at true for every NullToken and is not cached, so each call runs the
    // circularity guard again.
    boolean isNull_value = true;
    isNull_visited = -1;
    return isNull_value; }
  }
  public ASTNode rewriteTo() {
      return super.rewriteTo();
  }
}
