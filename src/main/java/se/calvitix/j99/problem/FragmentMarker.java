package se.calvitix.j99.problem;

import se.calvitix.j99.fragment.Fragment;

/**
 * Marks the fragment that a problem is about.
 */
public class FragmentMarker {
  private final Fragment fragment;

  public FragmentMarker(Fragment fragment) {
    // Holds the fragment as given.
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }
}
