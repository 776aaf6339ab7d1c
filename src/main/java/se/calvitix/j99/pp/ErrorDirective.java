package se.calvitix.j99.pp;

/**
 * Named directive holding its tokens as a list in child slot 0; isErrorDirective is always true
 * for it.
 */
public class ErrorDirective extends NamedDirective implements Cloneable {
  public void accept(Visitor visitor) {
    // The call resolves to the Visitor overload for ErrorDirective, if present, because this has
    // that static type here.
    visitor.visit(this);
  }
  public void init$Children() {
    children = new ASTNode[1];
    // Slot 0 starts as an empty List, so a node set up by init$Children has zero tokens rather
    // than a null list.
    setChild(new List(), 0);
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    return 1;
  }
  /**
   * @apilevel low-level
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal */
  public ErrorDirective() {
    super();


  }
  /** @apilevel internal */
  public ErrorDirective(List<Token> list) {
    setChild(list, 0);
  }
  /** @apilevel internal */
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  /** @apilevel internal */
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  /** @apilevel internal */
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  /**
   * @apilevel internal
   */
  @SuppressWarnings({"unchecked", "cast"})
  public ErrorDirective clone() throws CloneNotSupportedException {
    ErrorDirective node = (ErrorDirective) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  public ErrorDirective copy() {
      try {
        ErrorDirective node = (ErrorDirective) clone();
        node.parent = null;
        if (children != null) {
          // Only the array is copied; the token list node is shared with this node until
          // treeCopyNoTransform replaces it with its own copy.
          node.children = (ASTNode[]) children.clone();
        }
        return node;
      } catch (CloneNotSupportedException e) {
        throw new Error("Error: clone not supported for " +
          getClass().getName());
      }
  }
  /**
   * Create a deep copy of the AST subtree at this node.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public ErrorDirective fullCopy() {
    return treeCopyNoTransform();
  }
  public ErrorDirective treeCopyNoTransform() {
    ErrorDirective tree = copy();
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
   * Create a deep copy of the AST subtree at this node.
   * The subtree of this node is traversed to trigger rewrites before copy.
   * The copy is dangling, i.e. has no parent.
   * @return dangling copy of the subtree at this node
   * @apilevel low-level
   */
  public ErrorDirective treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  /**
   * Replaces the TokenList child.
   * @param list The new node to replace the TokenList child.
   * @apilevel high-level
   */
  public void setTokenList(List<Token> list) {
    setChild(list, 0);
  }
  /** @apilevel internal */
  public int getNumToken() {
    return getTokenList().getNumChild();
  }
  /**
   * Retrieves the number of children in the TokenList list.
   * @return The number of children in the TokenList list.
   * @apilevel low-level
   */
  public int getNumTokenNoTransform() {
    return getTokenListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the TokenList list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the TokenList list.
   */
  public Token getToken(int i) {
    // i counts from 0 among the tokens in list order; the element is cast to Token.
    return (Token) getTokenList().getChild(i);
  }
  /**
   * Check whether the TokenList list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   */
  public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }
  /**
   * Append an element to the TokenList list.
   * @param node The element to append to the TokenList list.
   * @apilevel high-level
   */
  public void addToken(Token node) {
    // When the node is detached or has no state, the NoTransform accessor is used so appending
    // during tree building does not go through getChild.
    List<Token> list = (parent == null || state == null) ? getTokenListNoTransform() : getTokenList();
    list.addChild(node);
  }
  /** @apilevel low-level */
  public void addTokenNoTransform(Token node) {
    List<Token> list = getTokenListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the element at index {@code i} in the TokenList list.
   * @param node The new element.
   * @param i Index of the element to replace.
   * @apilevel high-level
   */
  public void setToken(Token node, int i) {
    List<Token> list = getTokenList();
    // Goes through getTokenList, unlike addTokenNoTransform, so the replacement is made in the
    // list as getChild returns it.
    list.setChild(node, i);
  }
  /**
   * Retrieves the TokenList list.
   * @return The node representing the TokenList list.
   * @apilevel high-level
   */
  public List<Token> getTokenList() {
    List<Token> list = (List<Token>) getChild(0);
    // The count is discarded; the call is kept only for its effect on the list before it is
    // returned.
    list.getNumChild();
    return list;
  }
  /**
   * Retrieves the TokenList list without
   * triggering rewrites.
   * @apilevel low-level
   */
  public List<Token> getTokenListNoTransform() {
    return (List<Token>) getChildNoTransform(0);
  }
  /**
   * @apilevel internal
   */
  public List<Token> getTokens() {
    return getTokenList();
  }
  /**
   * Retrieves the child TokenList without triggering rewrites.
   */
  public List<Token> getTokensNoTransform() {
    return getTokenListNoTransform();
  }
  /** @apilevel internal */
  public boolean isErrorDirective() {
    state();
    if(isErrorDirective_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isErrorDirective in class: org.jastadd.ast.AST.SynDecl");
    isErrorDirective_visited = state().boundariesCrossed;
    boolean isErrorDirective_value = true;
    // The marker returns to -1 before returning, or the next call in the same state would throw as
    // a cycle.
    isErrorDirective_visited = -1;
    return isErrorDirective_value;
  }
  protected int isErrorDirective_visited = -1;
  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
