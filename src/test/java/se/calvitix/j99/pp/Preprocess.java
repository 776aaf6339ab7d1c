/*
 * Test helper that adds include directories, runs Main.preprocess on a file under the test
 * resource directory and keeps the resulting state. The output field holds the joined result
 * fragments, and problems() turns the recorded errors into their string forms, so tests can
 * compare both as plain text.
 */
package se.calvitix.j99.pp;

import java.io.IOException;
import java.util.ArrayList;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.problem.CompileError;

/**
 * Runs a test input through {@link Main#preprocess} and gives its output and
 * problems as text.
 */
class Preprocess {
  static final String DIR = "src/test/resources/";
  final PPState state = new PPState();
  final String output;

  /**
   * Include directories must be in the state before Main.preprocess runs, because the state is the
   * only thing passed to it along with the file.
   */
  Preprocess(String file, String... includeDirs) throws IOException {
    for (String dir : includeDirs) {
      state.getIncludeDirs().add(DIR + dir);
    }
    Main.preprocess(DIR + file, state);
    output = text(state);
  }

  /** @return the state's result as text */
  static String text(PPState state) {
    StringBuilder text = new StringBuilder();
    // Each fragment's text comes from its toString, and the fragments are joined with no
    // separator.
    for (Fragment fragment : state.getResult()) {
      text.append(fragment);
    }
    return text.toString();
  }

  static String output(String file) throws IOException {
    return new Preprocess(file).output;
  }

  java.util.List<String> problems() {
    java.util.List<String> problems = new ArrayList<String>();
    for (CompileError problem : state.getProblems()) {
      problems.add(problem.toString());
    }
    return problems;
  }
}
