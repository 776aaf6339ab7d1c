package se.calvitix.j99.pp;

import java.util.Iterator;

/**
 * The JastAdd runtime base of every node: children, parent, rewrites on
 * access, copies and the inherited attribute {@code root()}.
 */
public class ASTNode<T extends ASTNode> implements Cloneable, Iterable<T> {
  /** @apilevel internal */
  protected static ASTNode$State state = new ASTNode$State();
  /** @apilevel internal */
  protected ASTNode parent;
  /** @apilevel internal */
  protected ASTNode[] children;
  /** @apilevel internal */
  protected int numChildren;
  /** @apilevel internal */
  public boolean is$Final;

  /**
   * Subclasses set up their default children in init$Children before their own constructor sets
   * the real ones.
   */
  public ASTNode() {
    super();
    init$Children();
  }

  /** @apilevel internal */
  public final ASTNode$State state() {
    return state;
  }

  /** @apilevel low-level */
  public void init$Children() {
  }

  /** @apilevel low-level */
  protected int numChildren() {
    return numChildren;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return this;
  }

  /** @apilevel internal */
  protected void debugRewrite(String info) {
  }

  /** @apilevel internal */
  public boolean is$Final() {
    return is$Final;
  }

  /** @apilevel internal */
  public void is$Final(boolean b) {
    is$Final = b;
  }

  /**
   * The child at index i, rewritten until its rewrite keeps it; the result
   * takes the child's place.
   * @apilevel low-level
   */
  @SuppressWarnings("unchecked")
  public T getChild(int i) {
    ASTNode node = getChildNoTransform(i);
    // Final nodes and nodes with no rewrite come back as they are stored. A rewrite that returns
    // the node itself ends the loop.
    while (node != null && !node.is$Final && node.mayHaveRewrite()) {
      ASTNode rewritten = node.rewriteTo();
      if (rewritten == node) {
        break;
      }
      // The rewritten node takes the child's slot and gets this node as its parent.
      setChild(rewritten, i);
      node = rewritten;
    }
    return (T) node;
  }

  /** @apilevel low-level */
  @SuppressWarnings("unchecked")
  public T getChildNoTransform(int i) {
    // Before any child is set, every index reads null. An index past the array's length throws.
    return children == null ? null : (T) children[i];
  }

  /** @apilevel low-level */
  public void setChild(ASTNode node, int i) {
    if (children == null) {
      // The array grows to at least four slots, or doubles, so adding children one at a time
      // copies rarely.
      children = new ASTNode[Math.max(i + 1, 4)];
    } else if (i >= children.length) {
      ASTNode[] grown = new ASTNode[Math.max(i + 1, children.length * 2)];
      System.arraycopy(children, 0, grown, 0, children.length);
      children = grown;
    }
    children[i] = node;
    // Setting a slot past the end also counts the empty slots between as null children.
    if (i >= numChildren) {
      numChildren = i + 1;
    }
    if (node != null) {
      node.setParent(this);
    }
  }

  /** @apilevel low-level */
  public void addChild(T node) {
    setChild(node, getNumChildNoTransform());
  }

  /** @apilevel low-level */
  public void insertChild(ASTNode node, int i) {
    int n = getNumChildNoTransform();
    // Setting null at the end grows the array by one slot first. Then the tail shifts right to
    // free slot i.
    setChild(null, n);
    System.arraycopy(children, i, children, i + 1, n - i);
    setChild(node, i);
  }

  /** @apilevel low-level */
  public void removeChild(int i) {
    // The removed child loses its parent. The tail shifts left and the last slot is cleared.
    if (children[i] != null) {
      children[i].parent = null;
    }
    System.arraycopy(children, i + 1, children, i, numChildren - i - 1);
    children[--numChildren] = null;
  }

  /** @apilevel low-level */
  public int getNumChild() {
    return numChildren();
  }

  /** @apilevel low-level */
  public int getNumChildNoTransform() {
    return numChildren();
  }

  /** @apilevel low-level */
  public int getIndexOfChild(ASTNode node) {
    // Compares by identity and scans the whole array, including slots past numChildren.
    for (int i = 0; children != null && i < children.length; i++) {
      if (children[i] == node) {
        return i;
      }
    }
    return -1;
  }

  /** @apilevel low-level */
  public void setParent(ASTNode node) {
    parent = node;
  }

  /** The children in order, each through {@link #getChild(int)}. */
  public Iterator<T> iterator() {
    // getNumChild is read again on every step, so children added during iteration are visited.
    return new Iterator<T>() {
      private int next = 0;

      public boolean hasNext() {
        return next < getNumChild();
      }

      public T next() {
        return getChild(next++);
      }
    };
  }

  /** @apilevel internal */
  @SuppressWarnings("unchecked")
  public ASTNode<T> clone() throws CloneNotSupportedException {
    return (ASTNode<T>) super.clone();
  }

  /** @apilevel internal */
  public ASTNode<T> copy() {
    try {
      ASTNode<T> node = clone();
      // The copy has its own array but shares the child nodes, and it has no parent.
      node.parent = null;
      if (children != null) {
        node.children = children.clone();
      }
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

  /** @apilevel low-level */
  public ASTNode<T> fullCopy() {
    return treeCopyNoTransform();
  }

  /** @apilevel low-level */
  public ASTNode<T> treeCopyNoTransform() {
    ASTNode<T> tree = copy();
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        if (children[i] != null) {
          // setChild makes the new tree the parent of each copied child.
          tree.setChild(children[i].treeCopyNoTransform(), i);
        }
      }
    }
    return tree;
  }

  /** @apilevel low-level */
  public ASTNode<T> treeCopy() {
    // Rewrites run first, so the copy holds the rewritten children.
    doFullTraversal();
    return treeCopyNoTransform();
  }

  /** Runs every rewrite in this subtree. */
  public void doFullTraversal() {
    for (int i = 0; i < getNumChild(); i++) {
      ASTNode child = getChild(i);
      if (child != null) {
        child.doFullTraversal();
      }
    }
  }

  /** @apilevel internal */
  public void flushAttrCache() {
  }

  /** @apilevel internal */
  public void flushCollectionCache() {
  }

  /** @apilevel internal */
  public void flushRewriteCache() {
  }

  /** @apilevel internal */
  protected boolean is$Equal(ASTNode node) {
    // Equal means the same class and equal children in order. Two null children count as equal.
    if (getClass() != node.getClass()
        || getNumChildNoTransform() != node.getNumChildNoTransform()) {
      return false;
    }
    for (int i = 0; i < getNumChildNoTransform(); i++) {
      ASTNode a = getChildNoTransform(i), b = node.getChildNoTransform(i);
      if (a == null ? b != null : b == null || !a.is$Equal(b)) {
        return false;
      }
    }
    return true;
  }

  /**
   * @return the source file that this node belongs to
   * @attribute inh
   */
  public SourceFile root() {
    // The question passes up through the parents until one defines it. A node that has no parent
    // fails here.
    return parent.Define_SourceFile_root(this, null);
  }

  /** @apilevel internal */
  public SourceFile Define_SourceFile_root(ASTNode caller, ASTNode child) {
    // This node goes up as the caller, so the defining ancestor learns which child the question
    // came through.
    return parent.Define_SourceFile_root(this, caller);
  }
}
