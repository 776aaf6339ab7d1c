package se.calvitix.j99.fragment;

/**
 * A single character that no file holds.
 */
public class CharFragment extends Fragment {
  private final char c;

  public CharFragment(char c) {
    this.c = c;
  }

  public String toString() {
    return String.valueOf(c);
  }
}
