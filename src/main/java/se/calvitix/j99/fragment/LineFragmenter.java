package se.calvitix.j99.fragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file one physical line at a time, numbering the lines from 1.
 * Bytes are read as ISO-8859-1, so that any byte passes through.
 */
public class LineFragmenter extends FragmentReader {
  private final String fileName;
  private final BufferedReader input;
  /**
   * Counts the lines read so far, so the first line gets number 1.
   */
  private int line = 0;

  public LineFragmenter(String fileName, InputStream input) {
    this.fileName = fileName;
    this.input = new BufferedReader(new InputStreamReader(input, StandardCharsets.ISO_8859_1));
  }

  public Fragment read() throws IOException {
    // readLine drops the line terminator (\n, \r or \r\n), so later stages never see one.
    String text = input.readLine();
    if (text == null) {
      // The reader is closed at the end, so read must not be called again after it returns null.
      input.close();
      return null;
    }
    return new LineFragment(fileName, ++line, 0, text);
  }
}
