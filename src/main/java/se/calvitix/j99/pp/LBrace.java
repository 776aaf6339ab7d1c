/*
 * Represents a left-brace punctuator as a leaf node with no children whose toString yields "{".
 * Copying goes through clone and copy, and toString guards against re-entry using the shared
 * state's boundariesCrossed counter.
 */
package se.calvitix.j99.pp;

public class LBrace extends Punctuator implements Cloneable {
 public  LBrace() {
    super();


  }
 /**
  * Nothing to allocate, because numChildren reports zero.
  */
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
 public LBrace clone() throws CloneNotSupportedException {
    LBrace node = (LBrace)super.clone();
    return node;
  }
 public LBrace copy() {
    try {
      LBrace node = (LBrace)clone();
      node.parent = null;
      // Copies the array itself, not its elements, so the new node can get its own children
      // without touching this one's.
      if(children != null) node.children = (ASTNode[])children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
		throw new Error("Error: clone not supported for " +
			getClass().getName());
    }
  }
 public LBrace fullCopy() {
    return treeCopyNoTransform();
  }
 public LBrace treeCopyNoTransform() {
    LBrace tree = (LBrace) copy();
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
 public LBrace treeCopy() {
    doFullTraversal();
    return (LBrace) treeCopyNoTransform();
  }
 protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
    
  }
/**
 * Holds -1 when toString is not running, and the current boundariesCrossed value while it is.
 */
protected int toString_visited = -1;

  /**
   * @return string representation of this node as it appears in a C-preprocessor source file
   * @attribute syn
   */
 public String toString() {
    state();
    // A match means toString was entered again before it finished, which is reported as a circular
    // definition instead of recursing.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = "{";
    toString_visited = -1;
    return toString_value;
  }

 public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
