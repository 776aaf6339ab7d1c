package se.calvitix.j99.pp;

/**
 * Visits the directives of a source file and evaluates the conditions of
 * its conditional directives.
 */
public interface Visitor {
  /**
   * Each directive kind has its own overload, picked by the node's accept.
   */
  void visit(AnyDirective node);

  void visit(NonDirective node);

  void visit(EmptyLine node);

  void visit(Pragma node);

  void visit(ErrorDirective node);

  void visit(Define node);

  void visit(Include node);

  void visit(ConditionalDirective node);

  void visit(Undef node);

  void visit(TextLine node);

  /**
   * Each condition kind has its own overload; the result decides whether that group is taken.
   */
  boolean evalCond(Cond node);

  boolean evalCond(IfCond node);

  boolean evalCond(IfDefCond node);

  boolean evalCond(IfNDefCond node);
}
