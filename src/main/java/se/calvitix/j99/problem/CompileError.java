package se.calvitix.j99.problem;

import se.calvitix.j99.fragment.Fragment;

/**
 * A problem found in a source file. It reads
 * {@code file:line: error: message}, with the place where the marked
 * fragment starts.
 */
public class CompileError {
  private final Fragment fragment;
  private final String message;

  public CompileError(Fragment fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }

  public CompileError(FragmentMarker marker, String message) {
    // The same as reporting at the marked fragment directly.
    this(marker.getFragment(), message);
  }

  public String toString() {
    // Only file and line are shown, even when the fragment starts within the line.
    return fragment.getFileName() + ":" + fragment.getLine() + ": error: " + message;
  }
}
