/*
 * Represents a left-parenthesis punctuator as a leaf node: toString gives "(" and isLParen answers
 * true. Each is computed on demand behind its own visited marker, which is compared with
 * state().boundariesCrossed to catch circular evaluation.
 */
package se.calvitix.j99.pp;

public class LParen extends Punctuator implements Cloneable {
 public  LParen() {
    super();


  }
 @Override public void init$Children() {
  }
 @Override protected int numChildren() {
    return 0;
  }
 @Override public boolean mayHaveRewrite() { return false; }
 @Override public void flushAttrCache() {
    super.flushAttrCache();
    
  }
 @Override public void flushCollectionCache() {
    super.flushCollectionCache();
  }
 @Override public void flushRewriteCache() {
    super.flushRewriteCache();
  }
 public LParen clone() throws CloneNotSupportedException {
    LParen node = (LParen)super.clone();
    return node;
  }
 public LParen copy() {
    try {
      LParen node = (LParen)clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[])children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
		throw new Error("Error: clone not supported for " +
			getClass().getName());
    }
  }
 public LParen fullCopy() {
    return treeCopyNoTransform();
  }
 public LParen treeCopyNoTransform() {
    LParen tree = (LParen) copy();
    // Each non-null child is deep-copied and set at the same index; null slots are left as the
    // shallow copy has them.
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
 public LParen treeCopy() {
    // Runs doFullTraversal before copying, so the result reflects a fully traversed tree, unlike
    // fullCopy, which calls treeCopyNoTransform directly.
    doFullTraversal();
    return (LParen) treeCopyNoTransform();
  }
 protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
    
  }
protected int toString_visited = -1;

  /**
   * @return string representation of this node as it appears in a C-preprocessor source file
   * @attribute syn
   */
 public String toString() {
    state();
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = "(";
    toString_visited = -1;
    return toString_value;
  }
/**
 * Kept separate from toString_visited, so evaluating one attribute does not trip the other's
 * circularity check.
 */
protected int isLParen_visited = -1;

  /**
   * @return true for left-paren tokens
   * @attribute syn
   */
 public boolean isLParen() {
    state();
    // Throws if isLParen is re-entered while the field still holds the current boundariesCrossed
    // value.
    if(isLParen_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isLParen in class: org.jastadd.ast.AST.SynDecl");
    isLParen_visited = state().boundariesCrossed;
    // The answer is constant true for every LParen; the marker is reset before returning, so
    // repeated calls do not throw.
    boolean isLParen_value = true;
    isLParen_visited = -1;
    return isLParen_value;
  }

 public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
