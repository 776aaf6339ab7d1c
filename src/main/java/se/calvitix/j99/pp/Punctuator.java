/*
 * Abstract base for punctuation tokens: it has no children, never asks for a rewrite, and leaves
 * the three copy methods abstract so each concrete punctuator returns its own type, while the
 * flush and rewrite methods only pass through to Token.
 */
package se.calvitix.j99.pp;

/**
 * Punctuation token.
 */
public abstract class Punctuator extends Token implements Cloneable {
/** @apilevel low-level 
 */
  public void init$Children() {
  }
/**
 * @apilevel low-level
 */
  protected int numChildren() {
    return 0;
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
  public Punctuator clone() throws CloneNotSupportedException {
    Punctuator node = (Punctuator) super.clone();
    return node;
  }
  /**
   * Declared abstract only to narrow the return type to Punctuator; each concrete punctuator shown
   * implements all three by copying itself.
   */
  public abstract Punctuator fullCopy();
  public abstract Punctuator treeCopyNoTransform();
  public abstract Punctuator treeCopy();
/** @apilevel internal 
 */
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
