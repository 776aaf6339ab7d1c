/*
 * Holds an ordered sequence of child tree nodes of one element type, and add and addAll refuse
 * List or Opt children. A dirty flag, list$touched, is set by every insert, add and remove. The
 * first getNumChild or rewriteTo call after that visits each child through getChild and then
 * clears the flag. getStdList copies the elements into a LinkedList for use with standard
 * collection code.
 */
package se.calvitix.j99.pp;

import java.util.Collection;
import java.util.LinkedList;

public class List<T extends ASTNode> extends ASTNode<T> implements Cloneable {  
  public java.util.List<T> getStdList() {
    // Iterating this node yields its children, cast to the element type; the result is a fresh
    // list, so adding to or removing from it leaves the tree unchanged.
    java.util.List<T> list = new LinkedList();
    for(ASTNode e: this)
      list.add((T)e);
    return list;
  }
  public List() {
  }
  public void init$Children() {
  }
  public boolean mayHaveRewrite() {
    return true;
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
  public List<T> clone() throws CloneNotSupportedException {
    List<T> node = (List) super.clone();
    return node;
  }
  public List<T> copy() {
    try {
      List node = (List) clone();
      node.parent = null;
      if(children != null) node.children = (ASTNode[])children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }
  public List<T> fullCopy() {
    return treeCopyNoTransform();
  }
  public List<T> treeCopyNoTransform() {
    List<T> tree = (List<T>) copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        ASTNode<T> child = (ASTNode<T>) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }
  public List<T> treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);    
  }
  /**
   * Starts true so a freshly built list walks its children once before its size is first reported.
   */
  private boolean list$touched = true;
public List(T... nodes) {
    // The array is sized to the argument count, and each argument is then passed to addChild in
    // the order given.
    children = new ASTNode[nodes.length];
    for(int i = 0; i < children.length; ++i) {
      addChild(nodes[i]);
    }
  }
  public List<T> add(T node) {
    if(node instanceof List)
      throw new RuntimeException("Lists can not have children of type List");
    if(node instanceof Opt)
      throw new RuntimeException("Lists can not have children of type Opt");
    addChild(node);
    return this;
  }

  public List<T> addAll(Collection<? extends T> c) {
    // Every element is checked before any is added, so a rejected element leaves the list
    // unchanged rather than partly filled.
    for (T node: c) {
      if(node instanceof List)
        throw new RuntimeException("Lists can not have children of type List");
      if(node instanceof Opt)
        throw new RuntimeException("Lists can not have children of type Opt");
    }
    for (T node: c) {
      addChild(node);
    }
    return this;
  }

  protected int isEmpty_visited = -1;
  public boolean isEmpty() {
    state();
    if(isEmpty_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isEmpty in class: org.jastadd.ast.AST.SynDecl");
    { 
    isEmpty_visited = state().boundariesCrossed;
    boolean isEmpty_value = getNumChild() == 0;
    isEmpty_visited = -1;
    return isEmpty_value; }
  }
public ASTNode rewriteTo() {
  // While the list is marked dirty, rewriteTo only forces each child through getChild and returns
  // this list itself; once the flag is cleared, later calls defer to the superclass.
  if(list$touched) {
    for(int i = 0; i < getNumChildNoTransform(); i++) {
      getChild(i);
    }
    list$touched = false;
    return this;
  }
    return super.rewriteTo();
}
public void insertChild(ASTNode node, int i) {
  list$touched = true;
  super.insertChild(node, i);
}
public void addChild(T node) {
  list$touched = true;
  super.addChild(node);
}
public void removeChild(int i) {
  list$touched = true;
  super.removeChild(i);
}
public int getNumChild() {
  if(list$touched) {
    for(int i = 0; i < getNumChildNoTransform(); i++) {
      getChild(i);
    }
    list$touched = false;
  }
  return getNumChildNoTransform();
}
}
