/*
 * Models the root of a preprocessed file: one child, at index 0, holding the list of directives,
 * plus a file name that descendants can ask for. Every directive accessor goes through that list,
 * and accept walks the list in order, handing the visitor to each directive. The Define_ methods
 * answer queries from any child with this node or the stored name. A single NullToken is built on
 * first request, attached to this node and cached until flushAttrCache clears it.
 */
package se.calvitix.j99.pp;

public class SourceFile extends ASTNode<ASTNode> implements Cloneable {
			public SourceFile clone() throws CloneNotSupportedException { SourceFile node = (SourceFile)super.clone(); return node; }
			@SuppressWarnings({"unchecked", "cast"})
			public SourceFile copy() {
				try {
					SourceFile node = (SourceFile)clone();
					node.parent = null;
					if(children != null)
						node.children = (ASTNode[])children.clone();
					return node;
				} catch (CloneNotSupportedException e) {
					throw new Error("Error: clone not supported for " + getClass().getName());
				}
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SourceFile fullCopy() {
				return treeCopyNoTransform();
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SourceFile treeCopyNoTransform() {
				SourceFile tree = (SourceFile) copy();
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
			@SuppressWarnings({"unchecked", "cast"})
			public SourceFile treeCopy() {
				doFullTraversal();
				return treeCopyNoTransform();
			}
			protected boolean is$Equal(ASTNode node) {
				return super.is$Equal(node);
			}
  public void accept(Visitor visitor) {
    // Only the directives receive the visitor; this node itself is not visited, and an empty list
    // visits nothing.
    for (Directive directive : getDirectiveList()) {
      directive.accept(visitor);
    }
  }
  /**
   * Defaults to an empty string until setFileName is called, and is returned unchanged to any
   * descendant that asks for the file name.
   */
  private String fileName = "";
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
  public SourceFile() {
    super();


    is$Final(true);

  }
  public void init$Children() {
    children = new ASTNode[1];
    setChild(new List(), 0);
  }
  public SourceFile(List<Directive> p0) {
    setChild(p0, 0);
    is$Final(true);
  }
  protected int numChildren() {
    return 1;
  }
  protected boolean debugNodeAttachmentIsRoot() {
    return true;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  public void setDirectiveList(List<Directive> list) {
    setChild(list, 0);
  }
  public int getNumDirective() {
    return getDirectiveList().getNumChild();
  }
  public int getNumDirectiveNoTransform() {
    return getDirectiveListNoTransform().getNumChildNoTransform();
  }
  public Directive getDirective(int i) {
    return (Directive)getDirectiveList().getChild(i);
  }
  public boolean hasDirective() {
    return getDirectiveList().getNumChild() != 0;
  }
  public void addDirective(Directive node) {
    // A detached node (no parent or no state) uses the NoTransform accessor; otherwise the list is
    // fetched through getDirectiveList.
    List<Directive> list = parent == null || state == null ? getDirectiveListNoTransform() : getDirectiveList();
    list.addChild(node);
  }
  public void addDirectiveNoTransform(Directive node) {
    List<Directive> list = getDirectiveListNoTransform();
    list.addChild(node);
  }
  public void setDirective(Directive node, int i) {
    List<Directive> list = getDirectiveList();
    list.setChild(node, i);
  }
  public List<Directive> getDirectiveList() {
    List<Directive> list = (List<Directive>)getChild(0);
    list.getNumChild();
    return list;
  }
  public List<Directive> getDirectiveListNoTransform() {
    return (List<Directive>)getChildNoTransform(0);
  }
  public List<Directive> getDirectives() {
    return getDirectiveList();
  }
  public List<Directive> getDirectivesNoTransform() {
    return getDirectiveListNoTransform();
  }
  public void flushAttrCache() {
    super.flushAttrCache();
    // Also drops the cached NullToken, so the next getNullToken call builds and attaches a fresh
    // one.
    getNullToken_reset();
  }
  public void flushCollectionCache() {
    super.flushCollectionCache();
  }
  public void flushRewriteCache() {
    super.flushRewriteCache();
  }
  protected boolean getNullToken_computed = false;
  protected NullToken getNullToken_value;

  private void getNullToken_reset() {
    getNullToken_computed = false;
    
    getNullToken_value = null;
    getNullToken_visited = -1;
  }
  protected int getNullToken_visited = -1;
  public NullToken getNullToken() {
    // Once computed, the same NullToken instance is returned on each call until getNullToken_reset
    // runs.
    if(getNullToken_computed) {
      return getNullToken_value;
    }
    ASTNode$State state = state();
    // The visited field holds boundariesCrossed during computation; finding the same value on
    // entry means the attribute depends on itself, so evaluation stops with an exception.
    if(getNullToken_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: getNullToken in class: org.jastadd.ast.AST.SynDecl");
    getNullToken_visited = state().boundariesCrossed;
    boolean intermediate = state.INTERMEDIATE_VALUE;
    // INTERMEDIATE_VALUE is cleared while computing and the earlier flag is ORed back afterwards,
    // so a true value set before the call survives it.
    state.INTERMEDIATE_VALUE = false;
    int num = state.boundariesCrossed;
    boolean isFinal = this.is$Final();
    // the null token is a final child attached to this node
    getNullToken_value = new NullToken();
    getNullToken_value.setParent(this);
    getNullToken_value.is$Final = true;
    getNullToken_computed = true;
    state.INTERMEDIATE_VALUE |= intermediate;
    getNullToken_visited = -1;
    return getNullToken_value;
  }
  /**
   * Answers the root query for any child with this node; the caller's index does not change the
   * result.
   */
  public SourceFile Define_SourceFile_root(ASTNode caller, ASTNode child) {
    int index = getIndexOfChild(caller);
    return this;
  }
  public String Define_String_getFileName(ASTNode caller, ASTNode child) {
    int index = getIndexOfChild(caller);
    return fileName;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
