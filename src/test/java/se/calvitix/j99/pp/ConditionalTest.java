/*
 * Preprocesses resource files and compares the text produced, and the problems reported as
 * "file:line: error: message", with what conditional compilation should give.
 */
package se.calvitix.j99.pp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * Conditional compilation: the first group whose condition holds is taken.
 */
public class ConditionalTest {
  @Test
  public void ifHoldsWhenTheExpandedExpressionIsNotZero() throws Exception {
    // The static output gives the text alone; tests that also check problems build an instance.
    assertEquals("a\nb\nc\nd\n", Preprocess.output("cond-if.c"));
  }

  @Test
  public void divisionByZeroAndInvalidExpressionsAreReported() throws Exception {
    Preprocess run = new Preprocess("cond-if-problems.c");
    assertEquals("a\n", run.output);
    // Problems are compared in the order in which they were reported.
    assertEquals(Arrays.asList(
        "src/test/resources/cond-if-problems.c:1: error: division by zero in #if",
        "src/test/resources/cond-if-problems.c:3: error: invalid #if expression"),
        run.problems());
  }

  @Test
  public void ifdefTakesADefinedName() throws Exception {
    assertEquals("a\n", Preprocess.output("cond-ifdef.c"));
  }

  @Test
  public void ifndefTakesAnUndefinedName() throws Exception {
    assertEquals("a\n", Preprocess.output("cond-ifndef.c"));
  }

  @Test
  public void firstElifThatHoldsIsTaken() throws Exception {
    assertEquals("a\n", Preprocess.output("cond-elif.c"));
  }

  @Test
  public void elseIsTakenWhenNothingBeforeItHolds() throws Exception {
    assertEquals("a\nb\n", Preprocess.output("cond-else.c"));
  }

  @Test
  public void conditionalsNest() throws Exception {
    assertEquals("a\n", Preprocess.output("cond-nested.c"));
  }

  @Test
  public void definedWorksWithAndWithoutParentheses() throws Exception {
    assertEquals("a\nb\n", Preprocess.output("cond-defined.c"));
  }

  @Test
  public void openIfAndStrayEndifAreReported() throws Exception {
    Preprocess run = new Preprocess("cond-open.c");
    assertEquals("a\n", run.output);
    assertEquals(Arrays.asList(
        "src/test/resources/cond-open.c:2: error: unterminated conditional directive",
        "src/test/resources/cond-open.c:1: error: unknown preprocessor directive: endif"),
        run.problems());
  }
}
