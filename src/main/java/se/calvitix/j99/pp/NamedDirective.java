/*
 * Abstract base for directives that carry a List of Token children in slot 0, with indexed access,
 * counting and appending over that list. getTokenList and getNumToken go through getChild and
 * List.getNumChild, so the list visits its children before tokens are read. The NoTransform
 * variants read the stored nodes directly.
 */
package se.calvitix.j99.pp;

public abstract class NamedDirective extends BasicDirective implements Cloneable {
  public void flushAttrCache() {
    super.flushAttrCache();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  public NamedDirective clone() throws CloneNotSupportedException {
    return (NamedDirective) super.clone();
  }
  public abstract NamedDirective fullCopy();
  public abstract NamedDirective treeCopyNoTransform();
  public abstract NamedDirective treeCopy();
  public NamedDirective() {
  }
  public void init$Children() {
    children = new ASTNode[1];
    // An empty List is installed by default so the token accessors always find a list in slot 0,
    // even when no tokens were given.
    setChild(new List(), 0);
  }
  public NamedDirective(List<Token> p0) {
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
    // When the node has no parent or no state, the stored list is used directly instead of going
    // through the transforming getChild path.
    List<Token> list = (parent == null || state == null) ? getTokenListNoTransform() : getTokenList();
    list.addChild(node);
  }
  public void addTokenNoTransform(Token node) {
    List<Token> list = getTokenListNoTransform();
    list.addChild(node);
  }
  public void setToken(Token node, int i) {
    List<Token> list = getTokenList();
    list.setChild(node, i);
  }
  public List<Token> getTokenList() {
    List<Token> node = (List<Token>) getChild(0);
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
