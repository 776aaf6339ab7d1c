package se.calvitix.j99.fragment;

/**
 * The text of a replacement, at the place of the original that it replaces.
 */
public class ReplacedFragment extends Fragment {
  private final Fragment original;
  private final Fragment replacement;

  public ReplacedFragment(Fragment original, Fragment replacement) {
    this.original = original;
    this.replacement = replacement;
  }

  public String getFileName() {
    return original.getFileName();
  }

  public int getLine() {
    return original.getLine();
  }

  public String toString() {
    return replacement.toString();
  }
}
