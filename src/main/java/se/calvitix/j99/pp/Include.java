package se.calvitix.j99.pp;

/**
 * Directive node with one child: the token list in slot 0.
 */
public class Include extends NamedDirective implements Cloneable {
 @Override public void accept(Visitor v) {
    // Passing this as Include selects the visit overload that best matches this class, so this
    // override is needed here.
    v.visit(this);
  }
 public  Include() {
    super();
  }
 @Override public void init$Children() {
    // Length must equal numChildren(). Slot 0 starts as an empty list, so getTokenList on a
    // default-built node never returns null.
    children = new ASTNode[1];

    setChild(new List(), 0);

  }
 public  Include(List<Token> p0) {
    setChild(p0, 0);
  }
 @Override protected int numChildren() {
    return 1;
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
 public Include clone() throws CloneNotSupportedException {
    Include node = (Include)super.clone();
    return node;
  }
 public Include copy() {
    try {
      Include node = (Include)clone();
      // The copy has no parent. Cloning the array is shallow, so the copy's children are the same
      // objects as this node's.
      node.parent = null;
      if(children != null) node.children = (ASTNode[])children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
		throw new Error("Error: clone not supported for " +
			getClass().getName());
    }
  }
 public Include fullCopy() {
    return treeCopyNoTransform();
  }
 public Include treeCopyNoTransform() {
    Include tree = (Include) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode)children[i];
        // Null slots stay null; all other children are deep-copied, so the new tree shares no
        // nodes with the original.
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
 public Include treeCopy() {
    // The traversal before copying is all that sets this apart from fullCopy.
    doFullTraversal();
    return (Include) treeCopyNoTransform();
  }
 protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
    
  }
 /**
   * Replaces the TokenList child.
   * @param node The new node to replace the TokenList child.
   */
 public void setTokenList(List<Token> node) {
    setChild(node, 0);
  }
 /**
   * Retrieves the number of TokenList children.
   * @return The number of TokenList children.
   */
 public int getNumToken() {
    return getTokenList().getNumChild();
  }
 /**
   * Retrieves the number of TokenList children.
   * This method does not create any AST nodes.
   * @return The number of TokenList children.
   */
 public int getNumTokenNoTransform() {
    return getTokenListNoTransform().getNumChildNoTransform();
  }
 /**
   * Retrieves the TokenList child at position {@code i}.
   * @param i Index of the TokenList child.
   * @return The TokenList child at position {@code i}.
   */
 public Token getToken(int i) {
    return (Token) getTokenList().getChild(i);
  }
 /**
   * Checks whether the TokenList list has any elements.
   * @return {@code true} if it has at least one element, {@code false}
   * otherwise.
   */
 public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }
 /**
   * Append an element to the TokenList list.
   * @param node The element to append to the TokenList list.
   */
 public void addToken(Token node) {
    (parent != null && state != null ? getTokenList() : getTokenListNoTransform()).addChild(node);
  }
 /**
   * Append an element to the TokenList list without invoking rewrites.
   * @param node The element to append to the TokenList list.
   */
 public void addTokenNoTransform(Token node) {
    (getTokenListNoTransform()).addChild(node);
  }
 /**
   * Replaces the TokenList element at position {@code i}.
   * @param node The new element.
   * @param i Index of the element to replace.
   */
 public void setToken(Token node, int i) {
    getTokenList().setChild(node, i);
  }
 /**
   * Retrieves the TokenList list.
   * @return The node representing the TokenList list.
   */
 public List<Token> getTokenList() {
    List<Token> list = (List<Token>) getChild(0);
    // Result ignored; getNumChild is called only for its effect on the list.
    list.getNumChild();
    return list;
  }
 /**
   * Retrieves the TokenList list without triggering rewrites.
   * @return The node representing the TokenList list.
   */
 public List<Token> getTokenListNoTransform() {
    return (List<Token>) getChildNoTransform(0);
  }
/**
   * Retrieves the TokenList list.
   */
 public List<Token> getTokens() { return getTokenList(); }
/**
   * Retrieves the TokenList list without triggering rewrites.
   */
 public List<Token> getTokensNoTransform() { return getTokenListNoTransform(); }
/**
 * -1 means isInclude is not being evaluated.
 */
protected int isInclude_visited = -1;


  /**
   * @return true for include directives
   * @attribute syn
   */
 public boolean isInclude() {
    state();
    // During evaluation the field holds the current boundariesCrossed; meeting that same value
    // again means the attribute depends on itself, so it throws. With boundariesCrossed at 2, the
    // field is 2 during the call and -1 after.
    if(isInclude_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isInclude in class: org.jastadd.ast.AST.SynDecl");
    isInclude_visited = state().boundariesCrossed;
    boolean isInclude_value = true;
    // Reset so the next call starts clear at any boundary count.
    isInclude_visited = -1;
    return isInclude_value;
  }

 public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
