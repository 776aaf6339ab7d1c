package se.calvitix.j99.pp;

/**
 * Any preprocessing token that has no class of its own: the other
 * punctuators, character constants and stray characters.
 */
public class OtherToken extends Token implements Cloneable {
  protected String tokenString_Value;

  public OtherToken(String p0) {
    tokenString_Value = p0;
  }

  /**
   * The spelling is kept exactly as it was read.
   */
  public String toString() {
    return tokenString_Value;
  }
}
