/*
 * Represents a string literal token whose raw text, quotes included, is kept in tokenString_Value.
 * getValue maps an unset value to an empty string, toString returns that raw text, and stringValue
 * strips the first and last characters. The node has no children, and equality adds a comparison
 * of the stored value to the inherited check.
 */
package se.calvitix.j99.pp;

public class StringLit extends Token implements Cloneable {
			public StringLit clone() throws CloneNotSupportedException { StringLit node = (StringLit)super.clone(); return node; }
			@SuppressWarnings({"unchecked", "cast"})
			public StringLit copy() {
				try {
					StringLit node = (StringLit)clone();
					node.parent = null;
					if(children != null)
						node.children = (ASTNode[])children.clone();
					return node;
				} catch (CloneNotSupportedException e) {
					throw new Error("Error: clone not supported for " + getClass().getName());
				}
			}
			@SuppressWarnings({"unchecked", "cast"})
			public StringLit fullCopy() {
				return treeCopyNoTransform();
			}
			@SuppressWarnings({"unchecked", "cast"})
			public StringLit treeCopyNoTransform() {
				StringLit tree = (StringLit) copy();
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
			public StringLit treeCopy() {
				doFullTraversal();
				return treeCopyNoTransform();
			}
			protected boolean is$Equal(ASTNode node) {
				return super.is$Equal(node) && (tokenString_Value == ((StringLit)node).tokenString_Value);    
			}
  public StringLit() {
    super();
  }
  public void init$Children() {
  }
  public StringLit(String p0) {
    // Stores the argument unchanged; a null argument is read back as an empty string by getValue.
    setValue(p0);
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  protected String tokenString_Value;
  public void setValue(String value) {
    tokenString_Value = value;
  }
  public String getValue() {
    // A literal built with the no-argument constructor, or given null, reads as an empty string
    // here rather than null.
    return tokenString_Value != null ? tokenString_Value : "";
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
  protected int stringValue_visited = -1;
  // the literal text without its surrounding quotes
  public String stringValue() {
    state();
    if(stringValue_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: stringValue in class: org.jastadd.ast.AST.SynDecl");
    stringValue_visited = state().boundariesCrossed;
    // Drops one character from each end: a value of "ab" with its quote marks has four characters
    // and gives substring(1, 3), which is ab. The value needs at least two characters; an empty
    // value gives substring(1, -1) and throws StringIndexOutOfBoundsException.
    String stringValue_value = getValue().substring(1, getValue().length()-1);
    stringValue_visited = -1;
    return stringValue_value;
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    // Guard against re-entrant evaluation; the field is reset to -1 once the raw text has been
    // read.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = getValue();
    toString_visited = -1;
    return toString_value;
  }
  protected int isStringLit_visited = -1;
  public boolean isStringLit() {
    state();
    if(isStringLit_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: isStringLit in class: org.jastadd.ast.AST.SynDecl");
    isStringLit_visited = state().boundariesCrossed;
    boolean isStringLit_value = true;
    isStringLit_visited = -1;
    return isStringLit_value;
  }
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
