package se.calvitix.j99.fragment;

import java.io.IOException;
import java.util.Collection;

/**
 * Replaces each comment with one space (C99 translation phase 3) and adds the
 * removed comment to a collection. A block comment that spans lines joins
 * them into one line. Comment markers inside string and character literals
 * are text.
 */
public class CommentFragmenter extends FragmentReader {
  private final FragmentReader input;
  private final Collection<Fragment> comments;

  public CommentFragmenter(FragmentReader input, Collection<Fragment> comments) {
    this.input = input;
    this.comments = comments;
  }

  public Fragment read() throws IOException {
    Fragment line = input.read();
    if (line == null) {
      return null;
    }
    String text = line.toString();
    StringBuilder out = new StringBuilder(text.length());
    // The quote that opened the literal being read, or 0 outside one. It starts at 0 on every
    // line, so a literal left open at a line end does not carry over.
    char quote = 0;
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      if (quote != 0 || c == '"' || c == '\'') {
        if (quote == 0) {
          quote = c;
        } else if (c == quote) {
          quote = 0;
        } else if (c == '\\' && i + 1 < text.length()) {
          out.append(c);
          c = text.charAt(++i);
        }
        out.append(c);
        i++;
      } else if (text.startsWith("//", i)) {
        comment(line, text.substring(i), out);
        i = text.length();
      } else if (text.startsWith("/*", i)) {
        int end;
        Fragment next;
        // A block comment that does not end on this line pulls in later lines, joined with
        // newlines. The joined text keeps the first line's number.
        while ((end = text.indexOf("*/", i + 2)) < 0 && (next = input.read()) != null) {
          text += "\n" + next;
        }
        // At end of file an open comment runs to the end of the text.
        end = end < 0 ? text.length() : end + 2;
        comment(line, text.substring(i, end), out);
        i = end;
      } else {
        out.append(c);
        i++;
      }
    }
    return new LineFragment(line.getFileName(), line.getLine(), 0, out.toString());
  }

  private void comment(Fragment line, String comment, StringBuilder out) {
    comments.add(new LineFragment(line.getFileName(), line.getLine(), 0, comment));
    out.append(' ');
  }
}
