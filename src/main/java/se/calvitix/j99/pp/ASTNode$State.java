package se.calvitix.j99.pp;

/**
 * The state that all nodes share, for the JastAdd runtime.
 */
public class ASTNode$State {
  /**
   * ASTNode keeps a single instance in a static field, so every tree shares these values.
   */
  public int boundariesCrossed = 0;
  public int duringRewrites = 0;
  public boolean INTERMEDIATE_VALUE = false;
}
