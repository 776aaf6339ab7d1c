/*
 * Semicolon separator token, a Punctuator with no children whose toString attribute produces ";".
 * toString_visited holds the cycle marker for that attribute. Copying runs from copy's detached
 * shallow clone through treeCopyNoTransform, which both fullCopy and treeCopy reach.
 */
package se.calvitix.j99.pp;

/**
 *	Semi-colon separator token.
 */
public class Semicolon extends Punctuator implements Cloneable {
/** @apilevel low-level 
 */
  public void init$Children() {
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 0;
  }
/** @apilevel internal 
 */
  public boolean mayHaveRewrite() {
    return false;
  }
/**
 * @apilevel internal
 */
  public void flushAttrCache() {
    super.flushAttrCache();
  }
/**
 * @apilevel internal
 */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
/**
 * @apilevel internal
 */
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Semicolon clone() throws CloneNotSupportedException {
    Semicolon node = (Semicolon) super.clone();
    return node;
  }
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Semicolon copy() {
    try {
      Semicolon node = (Semicolon) clone();
      // Clearing parent gives the copy no owner, while the original keeps its own parent
      // untouched.
      node.parent = null;
      // The array is copied but not the nodes, so this step alone yields a copy that shares
      // children; deep copies of them come from treeCopyNoTransform.
      if (children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
/** @apilevel low-level 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Semicolon fullCopy() {
    return treeCopyNoTransform();
  }
/** @apilevel low-level 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Semicolon treeCopyNoTransform() {
    Semicolon tree = (Semicolon) copy();
    if (children != null) {
      // A null children array skips the loop; each non-null child is replaced in the copy by its
      // own treeCopyNoTransform result, and null entries stay null.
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
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Semicolon treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
/**
 * @apilevel internal
 */
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  /**
   * @return the <code>&#0059;</code> symbol
   * @attribute syn
   * @aspect PPTokens
   */
  public String toString() {
    ASTNode$State state = state();
    // With boundariesCrossed at 2, a first call stores 2, and a nested call on this node finds 2
    // and throws.
    if (toString_visited == state.boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    }
    toString_visited = state.boundariesCrossed;
    String toString_value = ";";
    toString_visited = -1;
    return toString_value;
  }
/** @apilevel internal 
 * @see "cycle_detection"  
 */
  protected int toString_visited = -1;
/** @apilevel internal 
 */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
