package se.calvitix.j99.pp;

/**
 * An optional child, for the JastAdd runtime.
 */
public class Opt<T extends ASTNode> extends ASTNode<T> implements Cloneable {
}
