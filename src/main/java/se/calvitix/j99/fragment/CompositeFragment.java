/*
 * Joins fragments into one: its text is each part's text in order, and its place is that of the
 * first part that has a file name.
 */
package se.calvitix.j99.fragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fragments in order, as one. It starts where its first part with a place
 * starts.
 */
public class CompositeFragment extends Fragment {
  private final java.util.List<Fragment> parts;

  public CompositeFragment(Collection<Fragment> parts) {
    // The parts are copied into a new list, so later changes to the caller's collection don't
    // change this fragment.
    this.parts = new ArrayList<Fragment>(parts);
  }

  private Fragment start() {
    for (Fragment part : parts) {
      if (part.getFileName() != null) {
        return part;
      }
    }
    return new NullFragment();
  }

  public String getFileName() {
    return start().getFileName();
  }

  public int getLine() {
    return start().getLine();
  }

  public String toString() {
    StringBuilder text = new StringBuilder();
    for (Fragment part : parts) {
      text.append(part);
    }
    return text.toString();
  }
}
