/*
 * Checks plain text lines, the reading steps that replace trigraphs, join lines ending in a
 * backslash and turn comments into spaces, and the simple directives. Each test preprocesses a
 * fixture file and compares the output text, and where errors are expected, the list of problems.
 */
package se.calvitix.j99.pp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Text lines, the reader chain (trigraphs, splices, comments) and the simple
 * directives.
 */
public class SourceReadingTest {
  @Test
  public void textLinesKeepTheirSpacing() throws Exception {
    Preprocess run = new Preprocess("text.c");
    // Spacing inside and around lines, and blank lines, pass through unchanged, with no problems
    // reported.
    assertEquals("int  x;\n\n  y = 1;\n", run.output);
    assertEquals(Collections.emptyList(), run.problems());
  }

  @Test
  public void eachCommentBecomesOneSpace() throws Exception {
    assertEquals("a   b\n", Preprocess.output("comments.c"));
  }

  @Test
  public void commentMarkersInLiteralsStayAndBlockCommentsJoinLines() throws Exception {
    // Comment markers inside string and character literals are kept, and a block comment that
    // spans lines joins them into one output line.
    assertEquals("char *s = \"/* kept */ // kept\";\nint c = '/*';\nx   y\nz\n",
        Preprocess.output("comment-rules.c"));
  }

  @Test
  public void trigraphsAreReplacedBeforeDirectivesAndSplices() throws Exception {
    assertEquals("[0] { } ^ | ~ !\n", Preprocess.output("trigraphs.c"));
  }

  @Test
  public void aBackslashAtTheEndJoinsTheNextLine() throws Exception {
    // The joined line keeps the spaces on both sides of the splice, and the line after it starts a
    // new output line.
    assertEquals("long x = 1 +   2;\nnext\n", Preprocess.output("splices.c"));
  }

  @Test
  public void pragmaIsKeptAndNullAndLineDirectivesVanish() throws Exception {
    assertEquals("#pragma once\nend\n", Preprocess.output("pragma.c"));
  }

  @Test
  public void errorAndUnknownDirectivesAreReportedAtTheirLines() throws Exception {
    Preprocess run = new Preprocess("error.c");
    // Only the ok line is left. The #error text keeps its inner double space, and the unknown
    // directive is reported instead of copied.
    assertEquals("ok\n", run.output);
    assertEquals(Arrays.asList(
        "src/test/resources/error.c:1: error: stop  here",
        "src/test/resources/error.c:3: error: unknown preprocessor directive: frobnicate"),
        run.problems());
  }
}
