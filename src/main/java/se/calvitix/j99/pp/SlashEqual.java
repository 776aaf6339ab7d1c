/*
 * Represents the /= punctuator as a leaf node with no children, so its toString always yields the
 * text /= and its copy methods only clone the node itself. The clone, copy and tree-copy methods
 * follow the pattern of the other node classes: copy detaches the clone from its parent, and
 * treeCopyNoTransform would recurse into children if any existed.
 */
package se.calvitix.j99.pp;

public class SlashEqual extends Punctuator implements Cloneable {
			public SlashEqual clone() throws CloneNotSupportedException { SlashEqual node = (SlashEqual)super.clone(); return node; }
			@SuppressWarnings({"unchecked", "cast"})
			public SlashEqual copy() {
				try {
					SlashEqual node = (SlashEqual)clone();
					node.parent = null;
					if(children != null)
						node.children = (ASTNode[])children.clone();
					return node;
				} catch (CloneNotSupportedException e) {
					throw new Error("Error: clone not supported for " + getClass().getName());
				}
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SlashEqual fullCopy() {
				return treeCopyNoTransform();
			}
			@SuppressWarnings({"unchecked", "cast"})
			public SlashEqual treeCopyNoTransform() {
				SlashEqual tree = (SlashEqual) copy();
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
			public SlashEqual treeCopy() {
				doFullTraversal();
				return treeCopyNoTransform();
			}
			protected boolean is$Equal(ASTNode node) {
				return super.is$Equal(node);
			}
  public void init$Children() {
  }
  public SlashEqual() {
    super();
  }
  protected int numChildren() {
    return 0;
  }
  public boolean mayHaveRewrite() {
    return false;
  }
  protected int toString_visited = -1;
  public String toString() {
    state();
    // Guard against re-entrant evaluation: the field holds the boundariesCrossed value while the
    // attribute is being computed and is reset to -1 afterwards.
    if(toString_visited == state().boundariesCrossed)
      throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
    toString_visited = state().boundariesCrossed;
    String toString_value = "/=";
    toString_visited = -1;
    return toString_value;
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
  public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
