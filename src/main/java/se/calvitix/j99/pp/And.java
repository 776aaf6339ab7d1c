/*
 * Models the "&" punctuator as a leaf node with no children that never asks to be rewritten. Its
 * only own value is the text that toString returns. The copy methods still walk the children
 * array, but that array stays null here because init$Children allocates nothing, so copying never
 * enters the loop.
 */
package se.calvitix.j99.pp;

public class And extends Punctuator implements Cloneable {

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

public And clone() throws CloneNotSupportedException {
    return (And) super.clone();
  }

/**
 * The clone gets a null parent so it is detached from the tree, and it gets its own children array
 * so that setChild on the copy leaves the original's slots untouched.
 */
public And copy() {
    try {
      And node = clone();
      node.parent = null;
      if(children != null)
        node.children = (ASTNode[]) children.clone();
      return node;
    } catch (CloneNotSupportedException e) {
      throw new Error("Error: clone not supported for " + getClass().getName());
    }
  }

public And fullCopy() {
    return treeCopyNoTransform();
  }

public And treeCopyNoTransform() {
    And tree = (And) copy();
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

public And treeCopy() {
    // doFullTraversal runs on this node before copying, so the copy reflects whatever that
    // traversal changes.
    doFullTraversal();
    return treeCopyNoTransform();
  }

protected boolean is$Equal(ASTNode node) {
    return super.is$Equal(node);   
    }

public String toString() {
    state();
    try {		
		// While the value is computed, the marker holds the current boundariesCrossed. Meeting
		// that same value on entry means a re-entrant evaluation, which is reported as circular.
		// The marker is reset to -1 before returning.
		if(toString_visited == state().boundariesCrossed)
			throw new RuntimeException("Circular definition of attr: toString in class: org.jastadd.ast.AST.SynDecl");
		toString_visited = state().boundariesCrossed;
		String toString_value = "&";
		toString_visited = -1;
		return toString_value;
    } finally {
    }
	
}

public ASTNode rewriteTo() {
    return super.rewriteTo();
  }
}
