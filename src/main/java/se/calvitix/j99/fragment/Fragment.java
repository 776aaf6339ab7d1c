package se.calvitix.j99.fragment;

/**
 * A piece of preprocessed text. Its text is {@link #toString()}; where it
 * comes from a file, it knows the file and line where it starts.
 */
public abstract class Fragment {
  /** @return the file where this fragment starts, or null when it has no place */
  public String getFileName() {
    return null;
  }

  /** @return the line where this fragment starts, counted from 1 */
  public int getLine() {
    // The default 0 goes with a null file name: the fragment has no place.
    return 0;
  }
}
