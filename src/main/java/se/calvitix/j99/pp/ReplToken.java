package se.calvitix.j99.pp;

import java.util.ArrayList;
import java.util.HashMap;

import se.calvitix.j99.fragment.CompositeFragment;
import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.ReplacedFragment;

/**
 * A token that supports token replacement
 */
public class ReplToken extends Token implements Cloneable {
  @Override public Fragment getFragment() {
    // The replacement fragments are collected in list order. With an empty replacement list the
    // composite is empty, but the source fragment is still passed along.
    ArrayList<Fragment> list = new ArrayList<Fragment>();
    for (Token token : getReplacementList()) {
      list.add(token.getFragment());
    }
    return new ReplacedFragment(getSource().getFragment(),
	new CompositeFragment(list));
  }/**
   * @attribute syn
   * @aspect PPState
   */
  public Fragment expressionFragment(PPState state) {
    // The visited map is created on first use. It is keyed by PPState, because the same token may
    // be evaluated under several states, and only a repeat with the same state counts as circular.
    if (expressionFragment_PPState_visited == null) {
      expressionFragment_PPState_visited = new HashMap(4);
    }
    // The check compares the stored boundariesCrossed for this state. A match means
    // expressionFragment re-entered itself for the same state.
    if (Integer.valueOf(state().boundariesCrossed).equals(expressionFragment_PPState_visited.get(state))) {
      throw new RuntimeException("Circular definition of attr: expressionFragment in class: org.jastadd.ast.AST.SynDecl");
    }
    expressionFragment_PPState_visited.put(state, Integer.valueOf(state().boundariesCrossed));
    // The replacements are evaluated under the same state as this token. The result wraps the
    // source fragment, which is taken without a state.
    try {
      java.util.Collection<Fragment> fragments = new java.util.ArrayList<Fragment>();
      for (Token token : getReplacementList()) {
        fragments.add(token.expressionFragment(state));
      }
      return new ReplacedFragment(getSource().getFragment(),
          new CompositeFragment(fragments));
    } finally {
      // The entry is removed in finally, so a replacement that throws does not leave this state
      // marked as in progress for later calls.
      expressionFragment_PPState_visited.remove(state);
    }
  }
/** @apilevel internal 
 * @see "cycle_detection"  
 */
  protected java.util.Map expressionFragment_PPState_visited;
/** @apilevel low-level 
 */
  public void init$Children() {
    // There are two slots. Slot 0 is Source and is left null until it is set. Slot 1 is the
    // replacement list, which starts empty.
    children = new ASTNode[2];
    setChild(new List(), 1);
  }
/** @apilevel low-level 
 */
  public ReplToken() {
    super();
  }
/** @apilevel low-level 
 */
  public ReplToken(Token p0, List<Token> p1) {
    // The arguments go in slot order: the source token first, then the replacement list.
    setChild(p0, 0);
    setChild(p1, 1);
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 2;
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
  public ReplToken clone() throws CloneNotSupportedException {
    ReplToken node = (ReplToken) super.clone();
    return node;
  }
/** @apilevel internal 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public ReplToken copy() {
    try {
      // Only the parent link is cleared and the children array is copied. Source and replacements
      // are still the same nodes until treeCopyNoTransform copies them.
      ReplToken node = (ReplToken) clone();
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
  public ReplToken fullCopy() {
    return treeCopyNoTransform();
  }
/** @apilevel low-level 
 */
  @SuppressWarnings({"unchecked", "cast"})
  public ReplToken treeCopyNoTransform() {
    ReplToken tree = (ReplToken) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if (child != null) {
          // The source and the replacement list are each copied deeply, so the new ReplToken owns
          // its own source and replacement tokens.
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
  public ReplToken treeCopy() {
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
   * Replaces the Source child.
   * @param node The new node to replace the Source child.
   * @apilevel high-level
   */
  public void setSource(Token node) {
    setChild(node, 0);
  }
  /**
   * Retrieves the Source child.
   * @return The current node used as the Source child.
   * @apilevel low-level
   */
  public Token getSource() {
    return (Token) getChild(0);
  }
  /**
   * Retrieves the Source child.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The current node used as the Source child.
   * @apilevel low-level
   */
  public Token getSourceNoTransform() {
    return (Token) getChildNoTransform(0);
  }
  /**
   * Replaces the ReplacementList list.
   * @param list The new list node to be used as the ReplacementList list.
   * @apilevel high-level
   */
  public void setReplacementList(List<Token> list) {
    setChild(list, 1);
  }
  /**
   * @return number of children in the ReplacementList list.
   * @apilevel high-level
   */
  public int getNumReplacement() {
    return getReplacementList().getNumChild();
  }
  /**
   * @return number of children in the ReplacementList list.
   * @apilevel low-level
   */
  public int getNumReplacementNoTransform() {
    return getReplacementListNoTransform().getNumChildNoTransform();
  }
  /**
   * Retrieves the element at index {@code i} in the ReplacementList list.
   * @param i Index of the element to return.
   * @return The element at position {@code i} in the ReplacementList list.
   * @apilevel high-level
   */
  public Token getReplacement(int i) {
    return (Token) getReplacementList().getChild(i);
  }
  /**
   * Check whether the ReplacementList list has any children.
   * @return {@code true} if it has at least one child, {@code false} otherwise.
   * @apilevel high-level
   */
  public boolean hasReplacement() {
    return getReplacementList().getNumChild() != 0;
  }
  /**
   * Append an element to the ReplacementList list.
   * @param node The element to append to the ReplacementList list.
   * @apilevel high-level
   */
  public void addReplacement(Token node) {
    // A ReplToken without a parent or state uses the NoTransform accessor, so it can be filled in
    // before it is attached.
    List<Token> list = (parent == null || state == null) ? getReplacementListNoTransform() : getReplacementList();
    list.addChild(node);
  }
  /**
   * Append an element to the ReplacementList list without invoking AST transformations.
   * @param node The element to append to the ReplacementList list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @apilevel low-level
   */
  public void addReplacementNoTransform(Token node) {
    List<Token> list = getReplacementListNoTransform();
    list.addChild(node);
  }
  /**
   * Replaces the ReplacementList list element at index {@code i} with the new node {@code node}.
   * @param node The new node to replace the old list element.
   * @param i Index of the list element to replace.
   * @apilevel high-level
   */
  public void setReplacement(Token node, int i) {
    List<Token> list = getReplacementList();
    list.setChild(node, i);
  }
  /**
   * Retrieves the ReplacementList list.
   * @return The node representing the ReplacementList list.
   * @apilevel high-level
   */
  public List<Token> getReplacementList() {
    // The count is discarded. The call is made only for its effect on the list before the list is
    // returned.
    List<Token> list = (List<Token>) getChild(1);
    list.getNumChild();
    return list;
  }
  /**
   * Retrieves the ReplacementList list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return The node representing the ReplacementList list.
   * @apilevel low-level
   */
  public List<Token> getReplacementListNoTransform() {
    return (List<Token>) getChildNoTransform(1);
  }
  /**
   * @return the node representing the ReplacementList list.
   * @apilevel high-level
   */
  public List<Token> getReplacements() {
    return getReplacementList();
  }
  /**
   * Retrieves the ReplacementList list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @return the node representing the ReplacementList list.
   * @apilevel low-level
   */
  public List<Token> getReplacementsNoTransform() {
    return getReplacementListNoTransform();
  }
/** @attribute syn 
 */
  public String toString() {
    ASTNode$State state = state();
    if (toString_visited == state.boundariesCrossed) {
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    }
    toString_visited = state.boundariesCrossed;
    try {
        // Only the replacement tokens are printed, not the source. An empty list gives "". For
        // example, replacements ")" and ";" print ")" followed by ";".
        StringBuffer out = new StringBuffer(64);
        for (int i = 0; i < getNumReplacement(); i++)
          out.append(getReplacement(i).toString());
        return out.toString();
      }
    finally {
      // The marker is reset in finally, so an exception from a replacement's toString does not
      // make every later call report a cycle.
      toString_visited = -1;
    }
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
