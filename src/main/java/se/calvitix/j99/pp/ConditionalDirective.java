package se.calvitix.j99.pp;

/**
 * #if, #ifdef or #ifndef with its group, then each #elif and #else with its
 * group, up to #endif.
 */
public class ConditionalDirective extends Directive implements Cloneable {
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }

  /**
   * Only the else-part list gets a default. The condition and block slots stay null until the
   * constructor sets them.
   */
  public void init$Children() {
    children = new ASTNode[3];
    setChild(new List(), 2);
  }

  /**
   * The children are 0 the condition, 1 its group, and 2 the #elif and #else parts in order.
   */
  public ConditionalDirective(Cond p0, Block p1, List<ElsePart> p2) {
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
  }

  protected int numChildren() {
    return 3;
  }

  public boolean mayHaveRewrite() {
    return false;
  }

  public Cond getCond() {
    return (Cond) getChild(0);
  }

  public Block getBlock() {
    return (Block) getChild(1);
  }

  public List<ElsePart> getElsePartList() {
    List<ElsePart> list = (List<ElsePart>) getChild(2);
    list.getNumChild();
    return list;
  }
}
