package se.calvitix.j99.pp;

import se.calvitix.j99.fragment.Fragment;

/**
 * A directive made of one line of tokens.
 */
public abstract class BasicDirective extends Directive implements Cloneable {
  private Fragment fragment;

  public abstract List<Token> getTokenList();

  /** @return the directive's line */
  public Fragment getFragment() {
    return fragment;
  }

  public void setFragment(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * @return token i, or the null token of the source file past the last token
   */
  public Token token(int i) {
    List<Token> tokens = getTokenList();
    // Reading past the last token gives the source file's null token instead of throwing. This
    // needs the directive to be in a tree.
    return i < tokens.getNumChild() ? tokens.getChild(i) : root().getNullToken();
  }

  /** @return the tokens after the first, as a new list */
  public List<Token> tailTokens() {
    List<Token> tail = new List<Token>();
    List<Token> tokens = getTokenList();
    // With one token or none the result is empty.
    for (int i = 1; i < tokens.getNumChild(); i++) {
      tail.add(tokens.getChild(i));
    }
    return tail;
  }
}
