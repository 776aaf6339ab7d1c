/*
 * Abstract base for macro definitions, holding the macro name as its single Token child in slot 0.
 * Its attributes answer false for object macro, function macro and variadic, and repl throws an
 * Error because this base has no replacement list. toString prints the name token. Each attribute
 * compares its own visited field with the state's boundariesCrossed counter to detect circular
 * evaluation.
 */
package se.calvitix.j99.pp;

/**
 * A macro definition.
 */
public abstract class Macro extends Directive implements Cloneable {
  public Macro() {
  }
  public void init$Children() {
    // Only allocates the one slot and puts no default child in it, so the name must come from the
    // constructor or from setName.
    children = new ASTNode[1];
  }
  public Macro(Token p0) {
    setChild(p0, 0);
  }
  protected int numChildren() {
    return 1;
  }
  public boolean mayHaveRewrite() {
    return false;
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
  public Macro clone() throws CloneNotSupportedException {
    return (Macro) super.clone();
  }
  public abstract Macro fullCopy();
  public abstract Macro treeCopyNoTransform();
  public abstract Macro treeCopy();
  public void setName(Token value) {
    setChild(value, 0);
  }
  public Token getName() {
    return (Token) getChild(0);
  }
  public Token getNameNoTransform() {
    return (Token) getChildNoTransform(0);
  }
  protected int isObjMacro_visited = -1;
  /**
   * @return {@code true} if the macro is an object macro,
   * as opposed to a function macro.
   */
  public boolean isObjMacro() {
    state();
    if(isObjMacro_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isObjMacro in class: org.jastadd.ast.AST.SynDecl");
    { 
    isObjMacro_visited = state().boundariesCrossed;
    // Both isObjMacro and isFuncMacro answer false on this base, so a caller cannot assume that
    // one of them holds.
    boolean isObjMacro_value = false;
    isObjMacro_visited = -1;
    return isObjMacro_value; }
  }
  protected int isFuncMacro_visited = -1;
  /**
   * @return {@code true} if the macro is a function macro,
   * as opposed to an object macro.
   */
  public boolean isFuncMacro() {
    state();
    if(isFuncMacro_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isFuncMacro in class: org.jastadd.ast.AST.SynDecl");
    { 
    isFuncMacro_visited = state().boundariesCrossed;
    boolean isFuncMacro_value = false;
    isFuncMacro_visited = -1;
    return isFuncMacro_value; }
  }
  protected int repl_visited = -1;
  /**
   * @return The replacement list for this macro, if any.
   */
  public List<Token> repl() {
    state();
    if(repl_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: repl in class: org.jastadd.ast.AST.SynDecl");
    { 
    repl_visited = state().boundariesCrossed;
    // The Error is thrown inside try so that the finally block still resets repl_visited to -1;
    // without that reset, a later repl call at the same boundary count would be reported as
    // circular instead of raising this Error.
    try {
    throw new Error(getClass().getName() + " has no replacement-list");    } finally {
    repl_visited = -1;
    }}
  }
  protected int isVariadic_visited = -1;
  /**
   * @return {@code true} if this is a function macro
   * which accepts an arbitrary number of arguments.
   */
  public boolean isVariadic() {
    state();
    if(isVariadic_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isVariadic in class: org.jastadd.ast.AST.SynDecl");
    { 
    isVariadic_visited = state().boundariesCrossed;
    boolean isVariadic_value = false;
    isVariadic_visited = -1;
    return isVariadic_value; }
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    { 
    toString_visited = state().boundariesCrossed;
    // Delegates to the name token's own toString, so the result is whatever the name token
    // renders.
    String toString_value = getName().toString();
    toString_visited = -1;
    return toString_value; }
  }
  public ASTNode rewriteTo() {
      return super.rewriteTo();
  }
}
