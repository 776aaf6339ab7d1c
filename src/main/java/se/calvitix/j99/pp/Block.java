/*
 * The directive list of one conditional group; accept hands each directive to the visitor in
 * order.
 */
package se.calvitix.j99.pp;

/**
 * The directives of one group of a conditional directive.
 */
public class Block extends ASTNode<ASTNode> implements Cloneable {
  public void accept(Visitor visitor) {
    for (Directive directive : getDirectiveList()) {
      directive.accept(visitor);
    }
  }

  /**
   * An empty list at child 0 is in place before the constructor sets the real one.
   */
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new List(), 0);
  }

  public Block(List<Directive> p0) {
    setChild(p0, 0);
  }

  protected int numChildren() {
    return 1;
  }

  public boolean mayHaveRewrite() {
    return false;
  }

  public List<Directive> getDirectiveList() {
    List<Directive> list = (List<Directive>) getChild(0);
    list.getNumChild();
    return list;
  }
}
