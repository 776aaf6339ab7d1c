package se.calvitix.j99.pp;

/**
 * Directive with its Cond at child slot 0 and its Block at slot 1; the setters and getters rely on
 * these fixed positions.
 */
public class ElsePart extends Directive implements Cloneable {
  public void init$Children() {
    // Both slots start null; until setCond and setBlock are called, treeCopyNoTransform leaves
    // them null in a copy.
    children = new ASTNode[2];
  }
  /**
   * @apilevel low-level
   */
  protected int numChildren() {
    return 2;
  }
  /**
   * @apilevel low-level
   */
  public boolean mayHaveRewrite() {
    return false;
  }
  /** @apilevel internal */
  public ElsePart() {
    super();


  }
  /** @apilevel internal */
  public ElsePart(Cond cond, Block block) {
    // Order matters: slot 0 must hold the Cond and slot 1 the Block, since getCond and getBlock
    // cast by position.
    setChild(cond, 0);
    setChild(block, 1);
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
  public ElsePart clone() throws CloneNotSupportedException {
    ElsePart node = (ElsePart) super.clone();
    return node;
  }
  /**
   * @apilevel internal
   */
  public ElsePart copy() {
      try {
        ElsePart node = (ElsePart) clone();
        node.parent = null;
        if (children != null) {
          // Shallow: the Cond and Block nodes stay shared with this node until treeCopyNoTransform
          // copies them.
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
  public ElsePart fullCopy() {
    return treeCopyNoTransform();
  }
  public ElsePart treeCopyNoTransform() {
    ElsePart tree = copy();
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
  public ElsePart treeCopy() {
    // The traversal comes first so the copy matches the tree after it; fullCopy copies without it.
    doFullTraversal();
    return treeCopyNoTransform();
  }
  protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);
  }
  /**
   * Replaces the Cond child.
   * @param node The new node to replace the Cond child.
   * @apilevel high-level
   */
  public void setCond(Cond node) {
    setChild(node, 0);
  }
  /**
   * Retrieves the Cond child.
   * @return The current node used as the Cond child.
   * @apilevel high-level
   */
  public Cond getCond() {
    return (Cond) getChild(0);
  }
  /**
   * Retrieves the Cond child without triggering rewrites.
   * @apilevel low-level
   */
  public Cond getCondNoTransform() {
    return (Cond) getChildNoTransform(0);
  }
  /**
   * Replaces the Block child.
   * @param node The new node to replace the Block child.
   * @apilevel high-level
   */
  public void setBlock(Block node) {
    setChild(node, 1);
  }
  /**
   * Retrieves the Block child.
   * @return The current node used as the Block child.
   * @apilevel high-level
   */
  public Block getBlock() {
    return (Block) getChild(1);
  }
  /**
   * Retrieves the Block child without triggering rewrites.
   * @apilevel low-level
   */
  public Block getBlockNoTransform() {
    return (Block) getChildNoTransform(1);
  }
  /** @apilevel internal */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
