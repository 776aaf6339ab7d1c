/*
 * Right-parenthesis token: a childless Punctuator with two constant attributes, toString returning
 * ")" and isRParen returning true. Each attribute is guarded by its own visited marker, so
 * re-entry is caught per attribute. The copy methods follow the same chain as the other
 * punctuators: a detached shallow clone from copy, deep child copies in treeCopyNoTransform, and
 * fullCopy and treeCopy routed through it.
 */
package se.calvitix.j99.pp;

/**
 * Right parenthesis token.
 */
public class RParen extends Punctuator implements Cloneable {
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
  public RParen clone() throws CloneNotSupportedException {
    RParen node = (RParen) super.clone();
    return node;
  }
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public RParen copy() {
    try {
      RParen node = (RParen) clone();
      // Setting parent to null keeps the copy detached from wherever the original sits.
      node.parent = null;
      // Duplicating just the array lets later setChild calls on the copy differ from the original,
      // while both at first point at the same child nodes.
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
  public RParen fullCopy() {
    return treeCopyNoTransform();
  }
/** @apilevel low-level 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public RParen treeCopyNoTransform() {
    RParen tree = (RParen) copy();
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
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public RParen treeCopy() {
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
   * @return the ')' character
   * @attribute syn
   * @aspect PPTokens
   */
  public String toString() {
    ASTNode$State state = state();
    // Re-entry check: a marker equal to the current boundariesCrossed means toString is already
    // active on this node, so the call throws rather than loop.
    if (toString_visited == state.boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    }
    toString_visited = state.boundariesCrossed;
    String toString_value = ")";
    toString_visited = -1;
    return toString_value;
  }
/** @apilevel internal 
 * @see "cycle_detection"  
 */
  protected int toString_visited = -1;
/**
 * @return <code>true</code>, since this token is a right parenthesis
 * @attribute syn
 * @aspect NamedDirective
 */
  public boolean isRParen() {
    ASTNode$State state = state();
    // This uses a marker separate from toString's, so evaluating one attribute does not look like
    // a cycle in the other. With boundariesCrossed at 0, a nested isRParen call would find 0
    // stored and throw.
    if (isRParen_visited == state.boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: isRParen in class: org.jastadd.ast.AST.SynDecl");
    }
    isRParen_visited = state.boundariesCrossed;
    boolean isRParen_value = true;
    isRParen_visited = -1;
    return isRParen_value;
  }
/** @apilevel internal 
 * @see "cycle_detection"  
 */
  protected int isRParen_visited = -1;
/** @apilevel internal 
 */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
