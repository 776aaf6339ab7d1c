package se.calvitix.j99.pp;

/**
 * Represents a #pragma directive.
 */
public class Pragma extends NamedDirective implements Cloneable {
  /**
   * @return <code>true</code> if this token is a #pragma directive
   * @attribute syn
   * @aspect NamedDirective
   */
  public boolean isPragma() {
    // The visited field records the state's boundariesCrossed value while this attribute is being
    // evaluated. Reaching this check again with the same value means the evaluation has re-entered
    // itself, and it throws instead of recursing.
    ASTNode$State state = state();
    if (isPragma_visited == state.boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: isPragma in class: org.jastadd.ast.AST.SynDecl");
    }
    isPragma_visited = state.boundariesCrossed;
    boolean isPragma_value = true;
    // The marker is reset to -1 before returning, so the next ordinary call is not taken for a
    // circular one. The value itself is always true for this node type.
    isPragma_visited = -1;
    return isPragma_value;
  }
/** @apilevel internal 
 */
  protected int isPragma_visited = -1;
/** @apilevel low-level 
 */
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }
/** @apilevel internal 
 */
  public Pragma() {
    super();
  }
/** @apilevel low-level 
 */
  public void init$Children() {
    // There is a single child slot. Slot 0 starts as an empty list, so getTokenList finds a list
    // even before any token is added.
    children = new ASTNode[1];
    setChild(new List(), 0);
  }
/** @apilevel low-level 
 */
  public Pragma(List<Token> p0) {
    setChild(p0, 0);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 1;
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
  public Pragma clone() throws CloneNotSupportedException {
    // This is a field-by-field clone only. It shares parent and children with the original until
    // copy replaces them.
    Pragma node = (Pragma) super.clone();
    return node;
  }
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Pragma copy() {
    try {
      Pragma node = (Pragma) clone();
      // The copy is detached from the original's parent. Its children array is a new array holding
      // the same child nodes.
      node.parent = null;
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
  public Pragma fullCopy() {
    return treeCopyNoTransform();
  }
/** @apilevel low-level 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public Pragma treeCopyNoTransform() {
    Pragma tree = (Pragma) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // Each non-null child is copied deeply and put into the new tree at the same index. The
          // result therefore shares no child nodes with the original. Null slots stay null.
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
  public Pragma treeCopy() {
    // The whole tree is traversed first, then copied without transformation. fullCopy skips the
    // traversal step.
    doFullTraversal();
    return treeCopyNoTransform();
  }
/**
 * @apilevel internal
 */
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  /** @apilevel internal 
   */
  public void setTokenList(List<Token> list) {
    setChild(list, 0);
  }
  /** @apilevel internal 
   */
  public int getNumToken() {
    return getTokenList().getNumChild();
  }
  /** @apilevel internal 
   */
  public int getNumTokenNoTransform() {
    return getTokenListNoTransform().getNumChildNoTransform();
  }
  /** @apilevel internal 
   */
  public Token getToken(int i) {
    return (Token) getTokenList().getChild(i);
  }
  /** @apilevel internal 
   */
  public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }
  /** @apilevel internal 
   */
  public void addToken(Token node) {
    // While the node has no parent or no state, the NoTransform accessor is used, so appending to
    // a detached node does not go through getChild.
    List list = (parent == null || state == null) ? getTokenListNoTransform() : getTokenList();
    list.addChild(node);
  }
  /** @apilevel internal 
   */
  public void addTokenNoTransform(Token node) {
    List list = getTokenListNoTransform();
    list.addChild(node);
  }
  /** @apilevel internal 
   */
  public void setToken(Token node, int i) {
    List list = getTokenList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the Token list.
   * @return The current value of the Token list
   * @apilevel high-level
   */
  public List<Token> getTokenList() {
    List<Token> list = (List<Token>) getChild(0);
    // The count is discarded. The call is made only for its effect on the list before the list is
    // returned.
    list.getNumChild();
    return list;
  }
  /**
   * Retrieves the Token list without
   * triggering rewrites.
   * @apilevel low-level
   */
  public List<Token> getTokenListNoTransform() {
    return (List<Token>) getChildNoTransform(0);
  }
  /**
   * Retrieves the Token list.
   * @return the node representing the Token list
   * @apilevel high-level
   */
  public List<Token> getTokens() {
    return getTokenList();
  }
  /**
   * Retrieves the Token list without
   * triggering rewrites.
   * @apilevel low-level
   */
  public List<Token> getTokensNoTransform() {
    return getTokenListNoTransform();
  }
/** @apilevel internal 
 */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
