/*
 * Represents a text-line directive: a node whose single child, at index 0, is a list of tokens.
 * accept hands this node to the visitor's visit method, so the visitor sees the line as a whole
 * rather than its tokens. The token accessors, copying and flush methods have the same structure
 * as SourceLine's single token list, and isTextLine reports true for this type.
 */
package se.calvitix.j99.pp;

public class TextLine extends BasicDirective implements Cloneable {
			public TextLine clone() throws CloneNotSupportedException { TextLine node = (TextLine)super.clone(); return node; }
			@SuppressWarnings({"unchecked", "cast"})
			public TextLine copy() {
				try {
					TextLine node = (TextLine)clone();
					node.parent = null;
					// Copies the children array so the detached copy and this node do not share
					// slots.
					if(children != null)
						node.children = (ASTNode[])children.clone();
					return node;
				} catch (CloneNotSupportedException e) {
					throw new Error("Error: clone not supported for " + getClass().getName());
				}
			}
			@SuppressWarnings({"unchecked", "cast"})
			public TextLine fullCopy() {
				return treeCopyNoTransform();
			}
			@SuppressWarnings({"unchecked", "cast"})
			public TextLine treeCopyNoTransform() {
				TextLine tree = (TextLine) copy();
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
			@SuppressWarnings({"unchecked", "cast"})
			public TextLine treeCopy() {
				doFullTraversal();
				return treeCopyNoTransform();
			}
			protected boolean is$Equal(ASTNode node) {
				return super.is$Equal(node);
			}
  public void accept(Visitor visitor) {
    // No traversal of the tokens happens here; a visitor that needs them must read getTokenList
    // itself.
    visitor.visit(this);
  }
  public TextLine() {
    super();
  }
  public void init$Children() {
    // One slot, matching numChildren, filled with an empty list so a new line has no tokens rather
    // than a null child.
    children = new ASTNode[1];
    setChild(new List(), 0);
  }
  public TextLine(List<Token> p0) {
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
    return (Token)getTokenList().getChild(i);
  }
  public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }
  public void addToken(Token node) {
    // Uses the NoTransform list when the node has no parent or no state; otherwise goes through
    // getTokenList.
    List<Token> list = parent == null || state == null ? getTokenListNoTransform() : getTokenList();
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
    List<Token> list = (List<Token>)getChild(0);
    list.getNumChild();
    return list;
  }
  public List<Token> getTokenListNoTransform() {
    return (List<Token>)getChildNoTransform(0);
  }
  public List<Token> getTokens() {
    return getTokenList();
  }
  public List<Token> getTokensNoTransform() {
    return getTokenListNoTransform();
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
  protected int isTextLine_visited = -1;
  public boolean isTextLine() {
    state();
    // Cycle guard: the field holds boundariesCrossed during evaluation and is set back to -1
    // before the constant is returned.
    if(isTextLine_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isTextLine in class: org.jastadd.ast.AST.SynDecl");
    isTextLine_visited = state().boundariesCrossed;
    boolean isTextLine_value = true;
    isTextLine_visited = -1;
    return isTextLine_value;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
