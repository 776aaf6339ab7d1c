/*
 * Holds a preprocessing number's spelling, which toString returns unchanged.
 */
package se.calvitix.j99.pp;

/**
 * A preprocessing number token.
 */
public class PPNumber extends Token implements Cloneable {
  protected String tokenString_Value;

  public PPNumber(String p0) {
    tokenString_Value = p0;
  }

  public String toString() {
    return tokenString_Value;
  }
}
