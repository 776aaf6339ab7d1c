/*
 * Checks #define, #undef and macro expansion by running fixture files through Preprocess and
 * comparing the joined output text, and in the last case the error list as well. The expected
 * strings pin down several rules of C preprocessing. Arguments are expanded first unless they sit
 * next to # or ##, and # makes an escaped string. ## pastes tokens, even with empty arguments, and
 * variable arguments keep their commas. Replacements are rescanned together with the tokens after
 * them, but a macro is never expanded again inside itself.
 */
package se.calvitix.j99.pp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * #define, #undef and macro expansion.
 */
public class MacroTest {
  @Test
  public void objectLikeNameIsReplaced() throws Exception {
    assertEquals("int a[10];\n", Preprocess.output("macro-object.c"));
  }

  @Test
  public void functionLikeInvocationIsReplacedWithNestedParentheses() throws Exception {
    // The comma inside the nested f(1, 2) must not split the argument, because it sits within
    // inner parentheses.
    assertEquals("int b = ((2 + 1) * (2 + 1)), c = ((f(1, 2)) > (3) ? (f(1, 2)) : (3));\n",
        Preprocess.output("macro-function.c"));
  }

  @Test
  public void hashMakesAStringOfTheArgument() throws Exception {
    // Stringizing escapes quotes and backslashes in the argument: an inner " becomes \" and a
    // backslash-n becomes \\n in the C literal that is produced.
    assertEquals("char *s = \"a \\\"b\\\\n\\\" c\";\n", Preprocess.output("macro-stringify.c"));
  }

  @Test
  public void hashHashPastesTokensAndEmptyArguments() throws Exception {
    assertEquals("int var2 = 1;\n", Preprocess.output("macro-paste.c"));
  }

  @Test
  public void hashAndHashHashKeepTheSpacingOfAnExpandedArgument() throws Exception {
    assertEquals("char *p = \"a + b\", *q = \"f(a + b, 1)\";\n\"hello\" \", world\";\n",
        Preprocess.output("macro-expanded-operands.c"));
  }

  @Test
  public void variableArgumentsKeepTheirCommas() throws Exception {
    assertEquals("printf(\"%d %d\\n\", 1, 2);\n", Preprocess.output("macro-variadic.c"));
  }

  @Test
  public void undefRemovesTheMacro() throws Exception {
    assertEquals("int e = N;\n", Preprocess.output("macro-undef.c"));
  }

  @Test
  public void replacementIsRescannedWithTheRestButNotInsideItself() throws Exception {
    // Each replacement is rescanned with the tokens that follow it, but when a macro's own name
    // appears again inside its expansion it is left as text.
    assertEquals("int c = foo + 1, d = 42, e = 2 + 1;\n", Preprocess.output("macro-rescan.c"));
  }

  @Test
  public void expandedArgumentIsRescannedWithWhatFollowsButNotInsideItself() throws Exception {
    assertEquals("<1> <2> a foo;\n", Preprocess.output("macro-rescan-argument.c"));
  }

  @Test
  public void functionLikeNameWithoutParenthesisStays() throws Exception {
    // A function-like macro name that is not followed by an opening parenthesis is not an
    // invocation, so SQ stays as it is.
    assertEquals("int SQ; (x);\n", Preprocess.output("macro-no-paren.c"));
  }

  @Test
  public void argumentsAreExpandedExceptNextToHashAndHashHash() throws Exception {
    // Arguments next to # or ## are used as written, giving "N" and N1, while other arguments are
    // fully expanded first, giving "10".
    assertEquals("char *s = \"N\", *t = \"10\";\nint N1 = 10;\n", Preprocess.output("macro-arguments.c"));
  }

  @Test
  public void badDefinitionsAndInvocationsAreReportedAndLeftAlone() throws Exception {
    Preprocess run = new Preprocess("macro-problems.c");
    // Lines with a bad invocation are copied through unchanged, and their errors are recorded.
    assertEquals("int f = SQ(1, 2);\nint g = SQ(1;\n", run.output);
    // Error locations use the path as Preprocess passed it, with DIR in front.
    String at = "src/test/resources/macro-problems.c:";
    assertEquals(Arrays.asList(
        at + "2: error: macro name must be an identifier: 3x",
        at + "3: error: invalid parameter list of macro G",
        at + "4: error: macro name missing",
        at + "5: error: macro SQ given 2 arguments for 1",
        at + "6: error: unterminated invocation of macro SQ"),
        run.problems());
  }
}
