package se.calvitix.j99.pp;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import se.calvitix.j99.fragment.CommentFragmenter;
import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.LineFragment;
import se.calvitix.j99.fragment.LineFragmenter;
import se.calvitix.j99.fragment.LineSplicer;
import se.calvitix.j99.fragment.TrigraphReplacer;
import se.calvitix.j99.parser.Symbol;
import se.calvitix.j99.problem.CompileError;
import se.calvitix.j99.util.DirectiveParser;

/**
 * The command-line preprocessor: {@code java -jar j99-pp.jar [-I dir]... file.c}
 * writes the preprocessed file to standard output and each problem to
 * standard error. It exits with 0, with 1 when a problem was reported, and
 * with 2 when there is no file to read.
 */
public class Main {
  public static void main(String[] args) {
    PPState state = new PPState();
    String fileName = null;
    for (int i = 0; i < args.length; i++) {
      // "-I" given last has no directory, so it is taken as the file name. When several file names
      // are given, the last one is used.
      if (args[i].equals("-I") && i + 1 < args.length) {
        state.getIncludeDirs().add(args[++i]);
      } else {
        fileName = args[i];
      }
    }
    if (fileName == null) {
      System.err.println("usage: java -jar j99-pp.jar [-I dir]... file.c");
      System.exit(2);
    }
    try {
      preprocess(fileName, state);
    } catch (IOException e) {
      System.err.println("j99-pp: cannot read " + fileName + ": " + e.getMessage());
      System.exit(2);
    }
    // Output is written as ISO-8859-1, the same charset the input was read with, so each byte of
    // the source passes through unchanged.
    PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), false,
        StandardCharsets.ISO_8859_1);
    for (Fragment fragment : state.getResult()) {
      out.print(fragment);
    }
    out.flush();
    // Problems are printed only after the whole result has been written.
    for (CompileError problem : state.getProblems()) {
      System.err.println(problem);
    }
    System.exit(state.getProblems().isEmpty() ? 0 : 1);
  }

  /**
   * Preprocesses the file into the state's result and problems, reading it
   * as {@link PPVisitor} reads an included file.
   */
  static void preprocess(String fileName, PPState state) throws IOException {
    File file = new File(fileName);
    FileInputStream input = new FileInputStream(file);
    Identifier key = new Identifier("__FILE__");
    // The name goes through Util.escape, so a path with a backslash or a quote still makes one
    // string literal.
    StringLit value = new StringLit("\"" + Util.escape(fileName) + "\"");
    key.setToken(new Symbol(new LineFragment("@j99", 0, 0, "__FILE__")));
    value.setToken(new Symbol(
        new LineFragment("@j99", 0, 0, "\"" + Util.escape(fileName) + "\"")));
    state.define(key, new ObjMacro(key, new List<Token>().add(value)));
    // The stages run in C99 order: trigraphs, then line splices, then comments. Each stage reads
    // lines from the one before it.
    SourceFile source = new DirectiveParser(new CommentFragmenter(new LineSplicer(
        new TrigraphReplacer(new LineFragmenter(fileName, input))), new ArrayList<Fragment>()),
        state).parse();
    // Included files are looked up relative to this file's directory. A bare file name gives ".".
    String dir = file.getParent();
    source.accept(new PPVisitor(state, dir == null ? "." : dir));
  }
}
