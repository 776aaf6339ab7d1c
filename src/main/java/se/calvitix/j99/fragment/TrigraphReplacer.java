/*
 * A stage of the reader chain that replaces trigraphs in each line and keeps the line's file and
 * line number; a line without "??" is passed on unchanged.
 */
package se.calvitix.j99.fragment;

import java.io.IOException;

/**
 * Replaces the nine trigraphs ??= ??( ??/ ??) ??' ??< ??! ??> ??- with the
 * characters # [ \ ] ^ { | } ~ (C99 translation phase 1).
 */
public class TrigraphReplacer extends FragmentReader {
  /**
   * The trigraph character at index i maps to the character at the same index of CHARACTERS; for
   * example, ??( becomes [.
   */
  private static final String TRIGRAPHS = "=(/)'<!>-";
  private static final String CHARACTERS = "#[\\]^{|}~";
  private final FragmentReader input;

  public TrigraphReplacer(FragmentReader input) {
    this.input = input;
  }

  public Fragment read() throws IOException {
    Fragment line = input.read();
    if (line == null || !line.toString().contains("??")) {
      return line;
    }
    String text = line.toString();
    for (int i = 0; i < TRIGRAPHS.length(); i++) {
      text = text.replace("??" + TRIGRAPHS.charAt(i), String.valueOf(CHARACTERS.charAt(i)));
    }
    return new LineFragment(line.getFileName(), line.getLine(), 0, text);
  }
}
