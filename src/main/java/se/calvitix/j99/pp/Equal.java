package se.calvitix.j99.pp;

/**
 * Punctuator leaf with no children that prints as "=".
 */
public class Equal extends Punctuator implements Cloneable {
  public void init$Children() {
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    return 0;
  }
  /**
   * @apilevel low-level
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal */
  public Equal() {
    super();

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
  public Equal clone() throws CloneNotSupportedException {
    Equal node = (Equal) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  public Equal copy() {
      try {
        Equal node = (Equal) clone();
        // Detaching the copy keeps it from claiming this node's parent; the children array is
        // cloned so the two never share one.
        node.parent = null;
        if (children != null) {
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
  public Equal fullCopy() {
    // Same as treeCopyNoTransform; no traversal runs first, unlike treeCopy.
    return treeCopyNoTransform();
  }
  public Equal treeCopyNoTransform() {
    Equal tree = copy();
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
  public Equal treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  /** @apilevel internal */
  public String toString() {
    state();
    // A second entry while the marker still equals the current boundariesCrossed is reported as a
    // circular definition and throws.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = "=";
    // Resetting to -1 before returning lets the next call in the same state run instead of
    // throwing.
    toString_visited = -1;
    return toString_value;
  }
  protected int toString_visited = -1;
  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
