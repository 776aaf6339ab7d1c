/*
 * An object-like macro held as two children: the name token at 0 and the replacement tokens at 1.
 * repl gives the replacement to the expanding code, as FuncMacro's does, so callers need not know
 * the kind.
 */
package se.calvitix.j99.pp;

/**
 * An object-like macro: a name and its replacement list.
 */
public class ObjMacro extends Macro implements Cloneable {
  /**
   * An empty replacement list at child 1 is in place before the constructor sets the real one.
   */
  public void init$Children() {
    children = new ASTNode[2];
    setChild(new List(), 1);
  }

  public ObjMacro(Token p0, List<Token> p1) {
    setChild(p0, 0);
    setChild(p1, 1);
  }

  protected int numChildren() {
    return 2;
  }

  public ObjMacro fullCopy() {
    return treeCopyNoTransform();
  }

  /**
   * Each non-null child is copied deeply onto a shallow copy, so the copy shares no nodes with
   * this macro.
   */
  public ObjMacro treeCopyNoTransform() {
    ObjMacro tree = (ObjMacro) copy();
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

  public ObjMacro treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }

  public List<Token> getReplacementList() {
    List<Token> list = (List<Token>) getChild(1);
    list.getNumChild();
    return list;
  }

  public boolean isObjMacro() {
    return true;
  }

  public List<Token> repl() {
    return getReplacementList();
  }
}
