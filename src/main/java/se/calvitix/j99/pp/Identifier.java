/*
 * An identifier token that keeps its spelling and gives it as its text.
 */
package se.calvitix.j99.pp;

/**
 * An identifier token.
 */
public class Identifier extends Token implements Cloneable {
  protected String tokenString_Value;

  public Identifier(String p0) {
    tokenString_Value = p0;
  }

  public String toString() {
    return tokenString_Value;
  }

  public boolean isIdentifier() {
    return true;
  }

  /**
   * Exact, case-sensitive match of the spelling against name.
   */
  public boolean identifier(String name) {
    return tokenString_Value.equals(name);
  }
}
