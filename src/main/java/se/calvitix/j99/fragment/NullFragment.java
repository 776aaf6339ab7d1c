package se.calvitix.j99.fragment;

/**
 * No text.
 */
public class NullFragment extends Fragment {
  public String toString() {
    return "";
  }
}
