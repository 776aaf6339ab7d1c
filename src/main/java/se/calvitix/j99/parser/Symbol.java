package se.calvitix.j99.parser;

import se.calvitix.j99.fragment.Fragment;

/**
 * A scanned symbol: the fragment of source text that it was read from.
 */
public class Symbol {
  private final Fragment fragment;

  /**
   * The symbol reads no text of its own; it is all in the fragment.
   */
  public Symbol(Fragment fragment) {
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }
}
