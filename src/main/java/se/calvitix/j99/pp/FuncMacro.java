/*
 * A function-like macro held as three children: the name token at 0, the parameter tokens at 1 and
 * the replacement tokens at 2. repl gives the replacement to the expanding code, and isVariadic
 * checks whether the last parameter is an ellipsis.
 */
package se.calvitix.j99.pp;

/**
 * A function-like macro: a name, its parameters and its replacement list.
 * The last parameter is an {@link Ellipsis} when the macro is variadic.
 */
public class FuncMacro extends Macro implements Cloneable {
  /**
   * Empty lists stand at children 1 and 2 until the constructor replaces them; child 0 stays null
   * until then.
   */
  public void init$Children() {
    children = new ASTNode[3];
    setChild(new List(), 1);
    setChild(new List(), 2);
  }

  public FuncMacro(Token p0, List<Token> p1, List<Token> p2) {
    setChild(p0, 0);
    setChild(p1, 1);
    setChild(p2, 2);
  }

  protected int numChildren() {
    return 3;
  }

  public FuncMacro fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * A shallow copy gets its own child array, then each non-null child is replaced by its own tree
   * copy, so the copy shares no nodes.
   */
  public FuncMacro treeCopyNoTransform() {
    FuncMacro tree = (FuncMacro) copy();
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
   * Runs the rewrites in the subtree before copying, which treeCopyNoTransform does not do.
   */
  public FuncMacro treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }

  public List<Token> getParameterList() {
    List<Token> list = (List<Token>) getChild(1);
    list.getNumChild();
    return list;
  }

  public List<Token> getReplacementList() {
    List<Token> list = (List<Token>) getChild(2);
    list.getNumChild();
    return list;
  }

  public boolean isFuncMacro() {
    return true;
  }

  public List<Token> repl() {
    return getReplacementList();
  }

  /**
   * False with no parameters; parameters (a, ...) give two children, the last an ellipsis, so
   * true.
   */
  public boolean isVariadic() {
    List<Token> parameters = getParameterList();
    return parameters.getNumChild() > 0
        && parameters.getChild(parameters.getNumChild() - 1).isEllipsis();
  }
}
