package se.calvitix.j99.fragment;

/**
 * Text of a file that starts at a line. The column where it starts is given
 * too, but problems name the line alone, so it is not kept.
 */
public class LineFragment extends Fragment {
  private final String fileName;
  private final int line;
  private final String text;

  /**
   * The text is kept as given. A comment fragment's text may hold newlines where a block comment
   * joined lines.
   */
  public LineFragment(String fileName, int line, int column, String text) {
    this.fileName = fileName;
    this.line = line;
    this.text = text;
  }

  public String getFileName() {
    return fileName;
  }

  public int getLine() {
    return line;
  }

  public String toString() {
    return text;
  }
}
