package se.calvitix.j99.pp;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.LineFragment;
import se.calvitix.j99.parser.Symbol;

/**
 * A preprocessing token. Its spelling is {@link #toString()}; its fragment
 * holds the spelling with the whitespace before it on its line.
 */
public abstract class Token extends ASTNode<ASTNode> implements Cloneable {
  private Fragment fragment;

  /** @apilevel low-level */
  public void init$Children() {
  }

  /** @apilevel low-level */
  protected int numChildren() {
    return 0;
  }

  /** @apilevel internal */
  public boolean mayHaveRewrite() {
    return false;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public void setFragment(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Takes the symbol's fragment as it is, leading whitespace included.
   */
  public void setToken(Symbol symbol) {
    fragment = symbol.getFragment();
  }

  /** @return {@code true} when whitespace stands before this token */
  public boolean hasSpaceBefore() {
    // The fragment starts with the whitespace before the token, so its first character tells. This
    // needs a fragment to have been set first.
    String text = getFragment().toString();
    return !text.isEmpty() && Character.isWhitespace(text.charAt(0));
  }

  /** @return the spelling without the whitespace before it */
  public Fragment expressionFragment(PPState state) {
    Fragment fragment = getFragment();
    // Column 0 and the bare spelling drop the leading whitespace. File and line are kept so that
    // problems still point at the token.
    return new LineFragment(fragment.getFileName(), fragment.getLine(), 0, toString());
  }

  public boolean isNull() {
    return false;
  }

  public boolean isIdentifier() {
    return false;
  }

  /** @return {@code true} for the identifier with this name */
  public boolean identifier(String name) {
    return false;
  }

  public boolean isStringLit() {
    return false;
  }

  public String stringValue() {
    return "";
  }

  public boolean isLess() {
    return false;
  }

  public boolean isGreater() {
    return false;
  }

  public boolean isLParen() {
    return false;
  }

  public boolean isRParen() {
    return false;
  }

  public boolean isPlaceholder() {
    return false;
  }

  public boolean isEllipsis() {
    return false;
  }
}
