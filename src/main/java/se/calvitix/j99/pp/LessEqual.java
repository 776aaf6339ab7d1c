/*
 * Represents the less-than-or-equal punctuator as a leaf tree node: it holds no children, never
 * asks for a rewrite, and its toString yields "<=". Copying goes through copy, which clones the
 * node and detaches the clone from its parent. treeCopyNoTransform then deep-copies any children
 * slot by slot, and treeCopy first runs a full traversal before making the same copy.
 */
package se.calvitix.j99.pp;

public class LessEqual extends Punctuator implements Cloneable {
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
  public LessEqual clone() throws CloneNotSupportedException {
    return (LessEqual) super.clone();
  }
  public LessEqual copy() {
    try {
      LessEqual node = (LessEqual) clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  public LessEqual fullCopy() {
    return treeCopyNoTransform();
  }
  public LessEqual treeCopyNoTransform() {
    LessEqual tree = (LessEqual) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  public LessEqual treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);    
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    // The visited field holds the state's boundariesCrossed value while the attribute is being
    // computed, so a re-entrant call at the same boundary count is reported as a circular
    // definition; the field is reset to -1 before the value is returned.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    { 
    toString_visited = state().boundariesCrossed;
    String toString_value = "<=";
    toString_visited = -1;
    return toString_value; }
  }
  public ASTNode rewriteTo() {
      return super.rewriteTo();
  }
}
