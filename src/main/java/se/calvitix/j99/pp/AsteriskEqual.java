/*
 * Models the "*=" punctuator as a childless leaf whose mayHaveRewrite is false, so rewriteTo
 * simply defers to the superclass. toString supplies the fixed text after checking a visited
 * marker against state().boundariesCrossed. copy detaches a clone from its parent, and
 * treeCopyNoTransform would deep-copy the children, which never run here since init$Children
 * leaves the array null.
 */
package se.calvitix.j99.pp;

public class AsteriskEqual extends Punctuator implements Cloneable {

	protected int toString_visited = -1;

@Override
public void init$Children() {
}

protected int numChildren() {
    return 0;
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

public AsteriskEqual clone() throws CloneNotSupportedException {
    return (AsteriskEqual) super.clone();
  }

public AsteriskEqual copy() {
    try {
      AsteriskEqual node = clone();
      // The clone's parent is cleared so it does not appear attached to the original's parent. Its
      // children array is cloned only when not null.
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

public AsteriskEqual fullCopy() {
    return treeCopyNoTransform();
  }

public AsteriskEqual treeCopyNoTransform() {
    AsteriskEqual tree = (AsteriskEqual) copy();
    if (children != null) {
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

public AsteriskEqual treeCopy() {
    // The traversal of this node happens before copying, so the returned tree reflects its
    // effects.
    doFullTraversal();
    return treeCopyNoTransform();
  }

protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);   
    }

public String toString() {
    state();
    try {		
		// If the marker already matches the current boundariesCrossed, toString is being
		// re-entered and the call throws. Otherwise the marker is set for the duration, the
		// constant is taken, and the marker is reset to -1.
		if(toString_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
		toString_visited = state().boundariesCrossed;
		String toString_value = "*=";
		toString_visited = -1;
		return toString_value;
    } finally {
    }
	
}

public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
