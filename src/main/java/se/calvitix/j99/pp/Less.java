/*
 * Represents the less-than punctuator as a childless node whose toString renders "<" and whose
 * isLess reports true. Both values are recomputed on each call, and each method sets and clears
 * its own visited field around the computation to detect re-entry.
 */
package se.calvitix.j99.pp;

public class Less extends Punctuator implements Cloneable {
 public  Less() {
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
 public Less clone() throws CloneNotSupportedException {
    Less node = (Less)super.clone();
    return node;
  }
 public Less copy() {
    try {
      Less node = (Less)clone();
      // The copy starts detached, with no parent.
      node.parent = null;
      if(children != null) node.children = (ASTNode[])children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
		// Wraps the checked exception in an Error, so callers of copy need no throws clause.
		throw new Error("Error: clone not supported for " +
			getClass().getName());
    }
  }
 public Less fullCopy() {
    return treeCopyNoTransform();
  }
 public Less treeCopyNoTransform() {
    Less tree = (Less) copy();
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
 public Less treeCopy() {
    doFullTraversal();
    return (Less) treeCopyNoTransform();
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
    // Equal values mean this toString call began while an earlier one on the same node was still
    // running, so it throws a RuntimeException.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = "<";
    toString_visited = -1;
    return toString_value;
  }
protected int isLess_visited = -1;

  /**
   * @return true for less-than tokens
   * @attribute syn
   */
 public boolean isLess() {
    state();
    // Same re-entry test as toString, but on isLess_visited, so the two attributes are tracked
    // apart.
    if(isLess_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isLess in class: org.jastadd.ast.AST.SynDecl");
    isLess_visited = state().boundariesCrossed;
    boolean isLess_value = true;
    // Clearing the marker to -1 before returning re-arms the check for the next call.
    isLess_visited = -1;
    return isLess_value;
  }

 public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
