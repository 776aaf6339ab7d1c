/*
 * Represents a token that stands for a substitution: child 0 is the list of source tokens that
 * were replaced and child 1 the list of tokens that replace them. getFragment and
 * expressionFragment each build a ReplacedFragment pairing a CompositeFragment of the source
 * tokens' fragments with a CompositeFragment of the replacement tokens' fragments, while toString
 * prints only the replacement text. The two lists are reached through separate accessor families
 * with fixed slots: the Source methods use slot 0 and the Replacement methods slot 1.
 */
package se.calvitix.j99.pp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import se.calvitix.j99.fragment.CompositeFragment;
import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.ReplacedFragment;

public class SubstToken extends Token implements Cloneable {
			public SubstToken clone() throws CloneNotSupportedException { SubstToken node = (SubstToken)super.clone(); return node; }
			@SuppressWarnings({"unchecked", "cast"})
			public SubstToken copy() {
				try {
					SubstToken node = (SubstToken)clone();
					node.parent = null;
					if(children != null)
						node.children = (ASTNode[])children.clone();
					return node;
				} catch (CloneNotSupportedException e) {
					throw new Error("Error: clone not supported for " + getClass().getName());
				}
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SubstToken fullCopy() {
				return treeCopyNoTransform();
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SubstToken treeCopyNoTransform() {
				SubstToken tree = (SubstToken) copy();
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
			public SubstToken treeCopy() {
				doFullTraversal();
				return treeCopyNoTransform();
			}
			protected boolean is$Equal(ASTNode node) {
				return super.is$Equal(node);
			}
  public SubstToken() {
    super();
  }
  public void init$Children() {
    // Two slots, matching numChildren, each holding an empty list, so a new node has no sources
    // and no replacements rather than null children.
    children = new ASTNode[2];
    setChild(new List(), 0);
    setChild(new List(), 1);
  }
  public SubstToken(List<Token> p0, List<Token> p1) {
    setChild(p0, 0);
    setChild(p1, 1);
  }
  protected int numChildren() {
    return 2;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void setSourceList(List<Token> list) {
    setChild(list, 0);
  }
  public int getNumSource() {
    return getSourceList().getNumChild();
  }
  public int getNumSourceNoTransform() {
    return getSourceListNoTransform().getNumChildNoTransform();
  }
  public Token getSource(int i) {
    return (Token)getSourceList().getChild(i);
  }
  public boolean hasSource() {
    return getSourceList().getNumChild() != 0;
  }
  public void addSource(Token node) {
    // A detached node uses the NoTransform accessor; otherwise the list is fetched through
    // getSourceList.
    List<Token> list = parent == null || state == null ? getSourceListNoTransform() : getSourceList();
    list.addChild(node);
  }
  public void addSourceNoTransform(Token node) {
    List<Token> list = getSourceListNoTransform();
    list.addChild(node);
  }
  public void setSource(Token node, int i) {
    List<Token> list = getSourceList();
    list.setChild(node, i);
  }
  public List<Token> getSourceList() {
    List<Token> list = (List<Token>)getChild(0);
    list.getNumChild();
    return list;
  }
  public List<Token> getSourceListNoTransform() {
    return (List<Token>)getChildNoTransform(0);
  }
  public List<Token> getSources() {
    return getSourceList();
  }
  public List<Token> getSourcesNoTransform() {
    return getSourceListNoTransform();
  }
  public void setReplacementList(List<Token> list) {
    setChild(list, 1);
  }
  public int getNumReplacement() {
    return getReplacementList().getNumChild();
  }
  public int getNumReplacementNoTransform() {
    return getReplacementListNoTransform().getNumChildNoTransform();
  }
  public Token getReplacement(int i) {
    return (Token)getReplacementList().getChild(i);
  }
  public boolean hasReplacement() {
    return getReplacementList().getNumChild() != 0;
  }
  public void addReplacement(Token node) {
    List<Token> list = parent == null || state == null ? getReplacementListNoTransform() : getReplacementList();
    list.addChild(node);
  }
  public void addReplacementNoTransform(Token node) {
    List<Token> list = getReplacementListNoTransform();
    list.addChild(node);
  }
  public void setReplacement(Token node, int i) {
    List<Token> list = getReplacementList();
    list.setChild(node, i);
  }
  public List<Token> getReplacementList() {
    List<Token> list = (List<Token>)getChild(1);
    list.getNumChild();
    return list;
  }
  public List<Token> getReplacementListNoTransform() {
    return (List<Token>)getChildNoTransform(1);
  }
  public List<Token> getReplacements() {
    return getReplacementList();
  }
  public List<Token> getReplacementsNoTransform() {
    return getReplacementListNoTransform();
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
  public Fragment getFragment() {
    java.util.List<Fragment> fragments = new ArrayList<Fragment>();
    // Source tokens keep their order: with sources A and B the first composite holds A's fragment
    // and then B's; an empty list yields a composite of no fragments.
    for (Token token : getSourceList()) {
      fragments.add(token.getFragment());
    }
    java.util.List<Fragment> repFragments = new ArrayList<Fragment>();
    for (Token token : getReplacementList()) {
      repFragments.add(token.getFragment());
    }
    return new ReplacedFragment(new CompositeFragment(fragments),
        new CompositeFragment(repFragments));
  }
  protected Map expressionFragment_PPState_visited;
  public Fragment expressionFragment(PPState state) {
    // The PPState argument is the key of the cycle guard, so the node may be evaluated with
    // different states at the same time but is not re-entered with the same one.
    Object _parameters = state;
    if (expressionFragment_PPState_visited == null) expressionFragment_PPState_visited = new HashMap(4);
    // state() here is the node's own method, not the PPState parameter of the same name; its
    // boundariesCrossed value is what the map stores.
    state();
    if(expressionFragment_PPState_visited.containsKey(_parameters) && (expressionFragment_PPState_visited.get(_parameters) != null) && ((Integer)expressionFragment_PPState_visited.get(_parameters)).intValue() == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: expressionFragment in class: org.jastadd.ast.AST.SynDecl");
    expressionFragment_PPState_visited.put(_parameters, state().boundariesCrossed);
    try {
      return expressionFragment_compute(state);
    }
    finally {
      // Removing the key in finally clears the guard even when the computation throws, so a later
      // call with the same state is not mistaken for a cycle.
      expressionFragment_PPState_visited.remove(_parameters);
    }
  }
  private Fragment expressionFragment_compute(PPState state) {
    java.util.List<Fragment> fragments = new ArrayList<Fragment>();
    // Sources still use getFragment; only the replacement side is evaluated against the given
    // state through expressionFragment.
    for (Token token : getSourceList()) {
      fragments.add(token.getFragment());
    }
    java.util.List<Fragment> repFragments = new ArrayList<Fragment>();
    for (Token token : getReplacementList()) {
      repFragments.add(token.expressionFragment(state));
    }
    return new ReplacedFragment(new CompositeFragment(fragments),
        new CompositeFragment(repFragments));
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    try {
    StringBuffer result = new StringBuffer(64);
    // Concatenates the replacement tokens with no separator and ignores the sources: replacements
    // 1, + and 2 print as 1+2, and an empty replacement list prints as an empty string.
    for (int i = 0; i < getNumReplacement(); ++i) {
      result.append(getReplacement(i).toString());
    }
    String toString_value = result.toString();
    return toString_value;
    }
    finally {
      // Resetting in finally keeps the guard from tripping on a later call if a replacement's
      // toString throws.
      toString_visited = -1;
    }
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
