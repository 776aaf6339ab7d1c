package se.calvitix.j99.fragment;

import java.io.IOException;

/**
 * Joins a line that ends in a backslash with the next one (C99 translation
 * phase 2).
 */
public class LineSplicer extends FragmentReader {
  private final FragmentReader input;

  public LineSplicer(FragmentReader input) {
    this.input = input;
  }

  public Fragment read() throws IOException {
    Fragment line = input.read();
    if (line == null || !line.toString().endsWith("\\")) {
      return line;
    }
    String text = line.toString();
    Fragment next = line;
    // A joined line that again ends in a backslash pulls in the next one too. At end of file the
    // last backslash is dropped and nothing is joined.
    while (next != null && text.endsWith("\\")) {
      text = text.substring(0, text.length() - 1);
      next = input.read();
      if (next != null) {
        text += next.toString();
      }
    }
    // The joined line keeps the number of its first physical line.
    return new LineFragment(line.getFileName(), line.getLine(), 0, text);
  }
}
