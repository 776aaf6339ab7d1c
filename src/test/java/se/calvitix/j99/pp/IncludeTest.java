/*
 * Checks how Main.preprocess finds #include files and expands __FILE__, by comparing the joined
 * output text or the reported problems with expected strings. Most cases run fixture files from
 * the test resource directory through the Preprocess helper, with include directories given
 * relative to that directory. One case builds its own files in a temporary folder. The expected
 * __FILE__ text is the full path used to open the file, not just its name.
 */
package se.calvitix.j99.pp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * #include and __FILE__.
 */
public class IncludeTest {
  /**
   * Every expected __FILE__ value and error location starts with this prefix, because Preprocess
   * opens each file as DIR plus the relative name.
   */
  private static final String INC = Preprocess.DIR + "inc/";

  /**
   * JUnit gives each test a fresh temporary folder and deletes it afterwards; only the escaping
   * test uses it.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void quotedNameIsFoundBesideTheIncludingFile() throws Exception {
    assertEquals("b = \"" + INC + "sub/b.h\";\na = \"" + INC + "sub/a.h\";\n",
        Preprocess.output("inc/quoted.c"));
  }

  @Test
  public void angledNameIsFoundInTheIncludeDirectories() throws Exception {
    // The angled name is looked up in the given include directories, here inc and sysdir under the
    // resource directory.
    assertEquals("sys = 1;\n", new Preprocess("inc/angle.c", "inc", "sysdir").output);
  }

  @Test
  public void quotedNameNotBesideTheIncludingFileIsFoundInTheIncludeDirectories()
      throws Exception {
    // Only sysdir is given, so the quoted header has to be found there once the search beside
    // quoted-dir.c fails.
    assertEquals("sys = 1;\n", new Preprocess("inc/quoted-dir.c", "sysdir").output);
  }

  @Test
  public void macroNamesTheFileInBothForms() throws Exception {
    assertEquals("b = \"" + INC + "sub/b.h\";\nsys = 1;\n",
        new Preprocess("inc/macro.c", "sysdir").output);
  }

  @Test
  public void fileNameIsTheIncludedFileInsideAndTheIncluderAfter() throws Exception {
    // The first line comes from the included header and the second from the including file after
    // the include ends, so __FILE__ must switch back.
    assertEquals("b = \"" + INC + "sub/b.h\";\nfile = \"" + INC + "file.c\";\n",
        Preprocess.output("inc/file.c"));
  }

  @Test
  public void fileNameIsEscapedInItsStringLiteral() throws Exception {
    // The folder name holds a double quote and a backslash, so both must be escaped in the
    // __FILE__ string literal.
    File dir = folder.newFolder("a\"b\\c");
    Files.writeString(new File(dir, "x.c").toPath(), "#include \"h.h\"\nx = __FILE__;\n");
    Files.writeString(new File(dir, "h.h").toPath(), "h = __FILE__;\n");
    PPState state = new PPState();
    // Main.preprocess is called directly because Preprocess would put DIR in front of the path.
    Main.preprocess(dir + "/x.c", state);
    // In the expected literal, each quote becomes \" and each backslash becomes \\; Java escapes
    // double them again here.
    String quoted = folder.getRoot() + "/a\\\"b\\\\c/";
    assertEquals("h = \"" + quoted + "h.h\";\nx = \"" + quoted + "x.c\";\n",
        Preprocess.text(state));
  }

  @Test
  public void missingFilesAreReportedInBothForms() throws Exception {
    // Both missing headers are reported, each at its own line of missing.c and in source order, so
    // preprocessing goes on after the first failure.
    Preprocess run = new Preprocess("inc/missing.c", "sysdir");
    assertEquals(Arrays.asList(
        INC + "missing.c:1: error: could not find include file \"missing.h\"",
        INC + "missing.c:2: error: could not find include file \"absent.h\""),
        run.problems());
  }
}
