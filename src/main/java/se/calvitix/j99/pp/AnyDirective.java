/*
 * Holds the tokens of a preprocessing directive line that is not yet classified, and rewrites
 * itself into a specific directive node. Its single child is a List of Token. Each is-attribute
 * tests token(0) against a null check or a fixed identifier. rewriteTo consults these in a fixed
 * order and builds the matching node from tailTokens(), copying this node's fragment onto it. Each
 * attribute keeps a visited marker tied to state().boundariesCrossed to detect circular
 * evaluation.
 */
package se.calvitix.j99.pp;

/**
 * A preprocessing directive that is not yet classified. It is rewritten into
 * the specific directive node selected by its first token.
 */
public class AnyDirective extends BasicDirective implements Cloneable {

	/**
	 * There is one marker per classification attribute. A value of -1 means no evaluation of that
	 * attribute is in progress. Otherwise it holds the boundariesCrossed value current when
	 * evaluation began.
	 */
	protected int isNonDirective_visited = -1, isInclude_visited = -1, isDefine_visited = -1, isIf_visited = -1, isIfDef_visited = -1, isIfNDef_visited = -1, isElse_visited = -1, isElIf_visited = -1, isEndIf_visited = -1, isUndef_visited = -1, isSourceLine_visited = -1, isErrorDirective_visited = -1, isPragma_visited = -1;

public void accept(Visitor visitor) {
    visitor.visit(this);
  }

/**@apilevel internal*/public AnyDirective() {   }
@Override
public void init$Children() {
    // Allocates exactly the one slot that numChildren() reports and fills it with an empty token
    // list. This means getTokenList() finds a List rather than null even before any tokens are
    // added.
    children = new ASTNode[1];
    setChild(new List(), 0);
  }

/**@apilevel low-level*/public AnyDirective(List<Token> p0) {
    // The given list becomes child 0, the slot that every token accessor reads.
    setChild(p0, 0);
  }

protected int numChildren() {
    return 1;
  }

public boolean mayHaveRewrite() {
    // Returns true, unlike the punctuator leaves, because rewriteTo may replace this node with a
    // specific directive node.
    return true;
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

public AnyDirective clone() throws CloneNotSupportedException {
    return (AnyDirective) super.clone();
  }

public AnyDirective copy() {
    try {
      AnyDirective node = clone();
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

public AnyDirective fullCopy() {
    return treeCopyNoTransform();
  }

public AnyDirective treeCopyNoTransform() {
    AnyDirective tree = (AnyDirective) copy();
    if (children != null) {
      // Each non-null child is copied without transformation and stored at the same index of the
      // copy, replacing the shared reference left by copy(). Null slots stay shared as null.
      for (int i = 0; i < children.length; ++i) {
        ASTNode child = (ASTNode) children[i];
        if(child != null) {
          child = child.treeCopyNoTransform();
          tree.setChild(child, i);
        }
      }
    }
    return tree;
  }

public AnyDirective treeCopy() {
    // The traversal runs on this tree first, so the copy is taken after whatever doFullTraversal
    // changes.
    doFullTraversal();
    return treeCopyNoTransform();
  }

protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);   
    }

  /**
   * @apilevel low-level
   */
  public void setTokenList(List<Token> list) {
    setChild(list, 0);
  }

  /**
   * Retrieves the number of elements in the Token list.
   * @apilevel high-level
   */
  public int getNumToken() {
    // Counts through getTokenList(), which makes the getNumChild() call there, whereas the
    // NoTransform variant below reads the raw child list.
    return getTokenList().getNumChild();
  }

  /**
   * Retrieves the number of elements in the Token list without
   * invoking AST transformations.
   * @apilevel low-level
   */
  public int getNumTokenNoTransform() {
    return getTokenListNoTransform().getNumChildNoTransform();
  }

  /**
   * Retrieves the element at index i in the Token list.
   * @apilevel high-level
   */
  public Token getToken(int i) {
    return (Token) getTokenList().getChild(i);
  }

  /**
   * Checks whether the Token list has any elements.
   * @apilevel high-level
   */
  public boolean hasToken() {
    return getTokenList().getNumChild() != 0;
  }

  /**
   * Append an element to the Token list.
   * @apilevel high-level
   */
  public void addToken(Token node) {
    // A node without a parent or without state uses the raw list. This way, tokens added while the
    // node is still detached do not go through getTokenList().
    List<Token> list = (parent == null || state == null) ? getTokenListNoTransform() : getTokenList();
    list.addChild(node);
  }

  /** @apilevel low-level */
  public void addTokenNoTransform(Token node) {
    List<Token> list = getTokenListNoTransform();
    list.addChild(node);
  }

  /**
   * Replaces the element at index i in the Token list.
   * @apilevel high-level
   */
  public void setToken(Token node, int i) {
    List<Token> list = getTokenList();
    list.setChild(node, i);
  }

  /**
   * Retrieves the Token list.
   * @apilevel low-level
   */
  public List<Token> getTokenList() {
    List<Token> list = (List<Token>) getChild(0);
    // The result is discarded. The call is made only for what getNumChild() does to the list
    // before it is returned.
    list.getNumChild();
    return list;
  }

  /**
   * Retrieves the Token list.
   * <p><em>This method does not invoke AST transformations.</em></p>
   * @apilevel low-level
   */
  public List<Token> getTokenListNoTransform() {
    return (List<Token>) getChildNoTransform(0);
  }

  /**
   * @apilevel internal
   */
  public List<Token> getTokens() {
    // An alias for getTokenList(), so both names reach the same child 0.
    return getTokenList();
  }

  /**
   * @apilevel internal
   */
  public List<Token> getTokensNoTransform() {
    return getTokenListNoTransform();
  }

public boolean isNonDirective() {
    state();
    try {		
		// If the marker already equals the current boundariesCrossed, this attribute is being
		// re-entered during its own evaluation. In that case the exception is raised instead of
		// looping.
		if(isNonDirective_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isNonDirective in class: org.jastadd.ast.AST.SynDecl");
		isNonDirective_visited = state().boundariesCrossed;
		// A null first token means the line carries no directive name, so it counts as a
		// non-directive. This is the first test rewriteTo makes.
		boolean isNonDirective_value = token(0).isNull();
		isNonDirective_visited = -1;
		return isNonDirective_value;
    } finally {
    }
	
}

public boolean isInclude() {
    state();
    try {		
		if(isInclude_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isInclude in class: org.jastadd.ast.AST.SynDecl");
		isInclude_visited = state().boundariesCrossed;
		// Each name test compares only token(0) with one fixed identifier. For tokens starting
		// with the identifier include, isInclude is true and the other name tests are false.
		boolean isInclude_value = token(0).identifier("include");
		isInclude_visited = -1;
		return isInclude_value;
    } finally {
    }
	
}

public boolean isDefine() {
    state();
    try {		
		if(isDefine_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isDefine in class: org.jastadd.ast.AST.SynDecl");
		isDefine_visited = state().boundariesCrossed;
		boolean isDefine_value = token(0).identifier("define");
		isDefine_visited = -1;
		return isDefine_value;
    } finally {
    }
	
}

public boolean isIf() {
    state();
    try {		
		if(isIf_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isIf in class: org.jastadd.ast.AST.SynDecl");
		isIf_visited = state().boundariesCrossed;
		boolean isIf_value = token(0).identifier("if");
		isIf_visited = -1;
		return isIf_value;
    } finally {
    }
	
}

public boolean isIfDef() {
    state();
    try {		
		if(isIfDef_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isIfDef in class: org.jastadd.ast.AST.SynDecl");
		isIfDef_visited = state().boundariesCrossed;
		boolean isIfDef_value = token(0).identifier("ifdef");
		isIfDef_visited = -1;
		return isIfDef_value;
    } finally {
    }
	
}

public boolean isIfNDef() {
    state();
    try {		
		if(isIfNDef_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isIfNDef in class: org.jastadd.ast.AST.SynDecl");
		isIfNDef_visited = state().boundariesCrossed;
		boolean isIfNDef_value = token(0).identifier("ifndef");
		isIfNDef_visited = -1;
		return isIfNDef_value;
    } finally {
    }
	
}

public boolean isElse() {
    state();
    try {		
		if(isElse_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isElse in class: org.jastadd.ast.AST.SynDecl");
		isElse_visited = state().boundariesCrossed;
		boolean isElse_value = token(0).identifier("else");
		isElse_visited = -1;
		return isElse_value;
    } finally {
    }
	
}

public boolean isElIf() {
    state();
    try {		
		if(isElIf_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isElIf in class: org.jastadd.ast.AST.SynDecl");
		isElIf_visited = state().boundariesCrossed;
		boolean isElIf_value = token(0).identifier("elif");
		isElIf_visited = -1;
		return isElIf_value;
    } finally {
    }
	
}

public boolean isEndIf() {
    state();
    try {		
		if(isEndIf_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isEndIf in class: org.jastadd.ast.AST.SynDecl");
		isEndIf_visited = state().boundariesCrossed;
		boolean isEndIf_value = token(0).identifier("endif");
		isEndIf_visited = -1;
		return isEndIf_value;
    } finally {
    }
	
}

public boolean isUndef() {
    state();
    try {		
		if(isUndef_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isUndef in class: org.jastadd.ast.AST.SynDecl");
		isUndef_visited = state().boundariesCrossed;
		boolean isUndef_value = token(0).identifier("undef");
		isUndef_visited = -1;
		return isUndef_value;
    } finally {
    }
	
}

public boolean isSourceLine() {
    state();
    try {		
		if(isSourceLine_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isSourceLine in class: org.jastadd.ast.AST.SynDecl");
		isSourceLine_visited = state().boundariesCrossed;
		boolean isSourceLine_value = token(0).identifier("line");
		isSourceLine_visited = -1;
		return isSourceLine_value;
    } finally {
    }
	
}

public boolean isErrorDirective() {
    state();
    try {		
		if(isErrorDirective_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isErrorDirective in class: org.jastadd.ast.AST.SynDecl");
		isErrorDirective_visited = state().boundariesCrossed;
		boolean isErrorDirective_value = token(0).identifier("error");
		isErrorDirective_visited = -1;
		return isErrorDirective_value;
    } finally {
    }
	
}

public boolean isPragma() {
    state();
    try {		
		if(isPragma_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: isPragma in class: org.jastadd.ast.AST.SynDecl");
		isPragma_visited = state().boundariesCrossed;
		boolean isPragma_value = token(0).identifier("pragma");
		isPragma_visited = -1;
		return isPragma_value;
    } finally {
    }
	
}

public ASTNode rewriteTo() {
    // Order matters: the null test comes first, so a directive with a null first token is never
    // compared against names. The first test that holds picks the rule, and later tests are not
    // evaluated.
    if(isNonDirective()) {
      // duringRewrites is raised just around the rule call and lowered once the new node has been
      // built.
      state().duringRewrites++;
      NonDirective n = rewriteRule0();
      state().duringRewrites--;
      return n;
    } else if(isInclude()) {
      state().duringRewrites++;
      Include n = rewriteRule1();
      state().duringRewrites--;
      return n;
    } else if(isDefine()) {
      state().duringRewrites++;
      Define n = rewriteRule2();
      state().duringRewrites--;
      return n;
    } else if(isUndef()) {
      state().duringRewrites++;
      Undef n = rewriteRule3();
      state().duringRewrites--;
      return n;
    } else if(isSourceLine()) {
      state().duringRewrites++;
      SourceLine n = rewriteRule4();
      state().duringRewrites--;
      return n;
    } else if(isErrorDirective()) {
      state().duringRewrites++;
      ErrorDirective n = rewriteRule5();
      state().duringRewrites--;
      return n;
    } else if(isPragma()) {
      state().duringRewrites++;
      Pragma n = rewriteRule6();
      state().duringRewrites--;
      return n;
    }
    // Reached for names with no rule here, such as if, ifdef, ifndef, else, elif or endif, and for
    // any unknown name. These are left to the superclass.
    return super.rewriteTo();
  }

    private NonDirective rewriteRule0() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 146");
    {
              // The replacement receives tailTokens() rather than this node's whole token list.
              // The fragment is then copied so that the new node refers to the same fragment as
              // the directive it replaces.
              NonDirective n = new NonDirective(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private Include rewriteRule1() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 153");
    {
              // Built the same way as the other rules. Only the node type differs, so the include
              // directive keeps the fragment of the original line.
              Include n = new Include(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private Define rewriteRule2() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 160");
    {
              // For a line whose first token is define, this Define node takes the place of the
              // unclassified directive in the tree.
              Define n = new Define(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private Undef rewriteRule3() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 167");
    {
              Undef n = new Undef(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private SourceLine rewriteRule4() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 174");
    {
              SourceLine n = new SourceLine(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private ErrorDirective rewriteRule5() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 181");
    {
              ErrorDirective n = new ErrorDirective(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }

    private Pragma rewriteRule6() {
    debugRewrite("Rewriting " + getClass().getName() + " using rule in d:\\Users\\devuser\\git\\j99\\src\\main\\jastadd\\preprocessor\\Rewrites.jrag at line 188");
    {
              Pragma n = new Pragma(tailTokens());
              n.setFragment(getFragment());
              return n;
            }
    }
}
