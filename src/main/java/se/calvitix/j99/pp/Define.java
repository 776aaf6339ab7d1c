package se.calvitix.j99.pp;

/**
 * A #define directive.
 */
public class Define extends NamedDirective implements Cloneable {
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }

  public Define(List<Token> p0) {
    setChild(p0, 0);
  }

  public Define fullCopy() {
    return treeCopyNoTransform();
  }

  public Define treeCopyNoTransform() {
    Define tree = (Define) copy();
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

  public Define treeCopy() {
    doFullTraversal();
    return treeCopyNoTransform();
  }

  /**
   * @return {@code true} when a left parenthesis follows the name with no
   * whitespace between them: the macro is function-like
   */
  public boolean isFunctionLike() {
    // "#define F(x)" is function-like. "#define F (x)" is object-like, with the replacement "(x)".
    return token(1).isLParen() && !token(1).hasSpaceBefore();
  }

  /** @return the macro that this directive defines */
  public Macro getMacro() {
    Token name = Util.tokenRef(token(0));
    if (!isFunctionLike()) {
      return new ObjMacro(name, tokensFrom(1));
    }
    List<Token> parameters = new List<Token>();
    int i = 2;
    // The parameters run up to the first right parenthesis; commas are skipped. For "F(a, b) body"
    // the loop stops at index 5, so the body starts at 6. With no right parenthesis the body is
    // empty.
    for (; i < getNumToken() && !token(i).isRParen(); i++) {
      if (token(i).isIdentifier() || token(i).isEllipsis()) {
        parameters.add(Util.tokenRef(token(i)));
      }
    }
    return new FuncMacro(name, parameters, tokensFrom(i + 1));
  }

  /** @return copies of the tokens from index i on */
  private List<Token> tokensFrom(int i) {
    List<Token> tokens = new List<Token>();
    for (; i < getNumToken(); i++) {
      tokens.add(Util.tokenRef(token(i)));
    }
    return tokens;
  }
}
