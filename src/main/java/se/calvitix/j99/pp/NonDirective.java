/*
 * Represents a source line that is not a preprocessor directive, keeping the line's tokens as a
 * List in its single child slot. isNonDirective answers true, and accept dispatches to the
 * visitor. Token access comes in two forms. The transforming getters read through getChild and
 * make the list walk its children first, while the NoTransform getters return the stored list and
 * count without that step.
 */
package se.calvitix.j99.pp;

/**
 * Class for non-directive lines in a source file.
 * Otherwise known as lines of real code.
 */
public class NonDirective extends BasicDirective implements Cloneable {
  /**
   * Passing this lets overload resolution pick the visitor method that best matches NonDirective.
   */
  public void accept(Visitor visitor) {
    visitor.visit(this);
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
  public NonDirective clone() throws CloneNotSupportedException {
    return (NonDirective) super.clone();
  }
  public NonDirective copy() {
    try {
      NonDirective node = (NonDirective) clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  public NonDirective fullCopy() {
    return treeCopyNoTransform();
  }
  public NonDirective treeCopyNoTransform() {
    NonDirective tree = (NonDirective) copy();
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
  public NonDirective treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);    
  }
  protected int isNonDirective_visited = -1;
  /** @return {@code true} for a non-directive line. */
  public boolean isNonDirective() {
    state();
    if(isNonDirective_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isNonDirective in class: org.jastadd.ast.AST.SynDecl");
    { 
    isNonDirective_visited = state().boundariesCrossed;
    boolean isNonDirective_value = true;
    isNonDirective_visited = -1;
    return isNonDirective_value; }
  }
  public NonDirective() {
  }
  public void init$Children() {
    children = new ASTNode[1];
    // Slot 0 holds an empty list by default, so hasToken is false and getNumToken is 0 until
    // tokens are added.
    setChild(new List(), 0);
  }
  public NonDirective(List<Token> p0) {
    setChild(p0, 0);
  }
  protected int numChildren() {
    return 1;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void setTokenList(List<Token> list) {
    setChild(list, 0);
  }
  public int getNumToken() {
    return getTokenList().getNumChild();
  }
  public int getNumTokenNoTransform() {
    return getTokenListNoTransform().getNumChildNoTransform();
  }
  public Token getToken(int i) {
    return (Token) getTokenList().getChild(i);
  }
  public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }
  public void addToken(Token node) {
    List<Token> list = (parent == null || state == null) ? getTokenListNoTransform() : getTokenList();
    list.addChild(node);
  }
  public void addTokenNoTransform(Token node) {
    List<Token> list = getTokenListNoTransform();
    list.addChild(node);
  }
  public void setToken(Token node, int i) {
    // setToken always goes through the transforming getter, so it replaces slot i only after the
    // list has walked its children.
    List<Token> list = getTokenList();
    list.setChild(node, i);
  }
  public List<Token> getTokenList() {
    List<Token> node = (List<Token>) getChild(0);
    // The result of getNumChild is discarded; the call is made so that a dirty list visits its
    // children and clears its flag before being returned.
    node.getNumChild();
    return node;
  }
  public List<Token> getTokenListNoTransform() {
    return (List<Token>) getChildNoTransform(0);
  }
  public List<Token> getTokens() {
    return getTokenList();
  }
  public List<Token> getTokensNoTransform() {
    return getTokenListNoTransform();
  }
  public ASTNode rewriteTo() {
      return super.rewriteTo();
  }
}
