package se.calvitix.j99.pp;

/**
 * Helpers for the preprocessor's visitor.
 */
public class Util {
  /** @return a copy of the token, detached from its directive's tree */
  public static Token tokenRef(Token token) {
    return (Token) token.treeCopyNoTransform();
  }

  /** @return the text with each backslash and double quote escaped, as inside a string literal */
  public static String escape(String text) {
    // Backslashes must be escaped first. Otherwise the backslashes added before quotes would be
    // doubled. For example, a"b\ becomes a\"b\\.
    return text.replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
