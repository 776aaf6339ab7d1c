package se.calvitix.j99.pp;

/**
 * A line, or a group of lines, of a source file.
 */
public abstract class Directive extends ASTNode<ASTNode> implements Cloneable {
  /**
   * Directives that produce nothing (#line, the parts of a conditional)
   * leave the visitor alone.
   */
  public void accept(Visitor visitor) {
  }
}
