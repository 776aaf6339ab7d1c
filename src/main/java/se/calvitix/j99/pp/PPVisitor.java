/*
 * Walks a parsed preprocessing file and turns each directive or text line into output fragments or
 * reported problems, all kept in the shared PPState. Text lines and the operands of #include and
 * #if are macro-expanded through PPExpander before use, and a conditional visits only the one
 * block it selects. An #include parses the named file with a fresh PPVisitor over the same state,
 * redirecting the state's output list and the __FILE__ macro while it runs. The included file's
 * collected output is then emitted as one fragment in place of the directive.
 */
package se.calvitix.j99.pp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import se.calvitix.j99.fragment.CharFragment;
import se.calvitix.j99.fragment.CommentFragmenter;
import se.calvitix.j99.fragment.CompositeFragment;
import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.FragmentReader;
import se.calvitix.j99.fragment.LineFragment;
import se.calvitix.j99.fragment.LineFragmenter;
import se.calvitix.j99.fragment.LineSplicer;
import se.calvitix.j99.fragment.NullFragment;
import se.calvitix.j99.fragment.ReplacedFragment;
import se.calvitix.j99.fragment.TrigraphReplacer;
import se.calvitix.j99.parser.Symbol;
import se.calvitix.j99.problem.CompileError;
import se.calvitix.j99.problem.FragmentMarker;
import se.calvitix.j99.util.ConstantExpression;
import se.calvitix.j99.util.DirectiveParser;

public class PPVisitor implements Visitor {

  private PPState state = new PPState();
  /**
   * Directory that quoted include names are tried against first; the visitor for a nested include
   * gets the included file's own parent directory.
   */
  private String basePath;

  public PPVisitor(PPState state, String basePath) {
    this.state = state;
    this.basePath = basePath;
  }

  /**
   * Returns whatever collection the state is currently collecting into; while an include is being
   * processed, this is the included file's temporary list.
   */
  public Collection<Fragment> getResult() {
    return state.getResult();
  }

  public void visit(AnyDirective node) {
    state.problem(new CompileError(node.getFragment(),
        "unknown preprocessor directive: " + node.token(0).toString()));
  }

  public void visit(NonDirective node) {
    // Drop the rest of the line.
    state.output(new NullFragment());
  }

  public void visit(EmptyLine node) {
    // The empty line still produces a newline in the output.
    state.output(new CharFragment('\n'));
  }

  public void visit(Pragma node) {
    state.output(node.getFragment());
    state.output(new CharFragment('\n'));
  }

  public void visit(ErrorDirective directive) {
    // Token fragments are joined with no separators, and the whole message is then trimmed of
    // surrounding whitespace.
    StringBuffer sb = new StringBuffer(80);
    for (Token token: directive.getTokenList()) {
      sb.append(token.getFragment());
    }
    state.problem(new CompileError(
        new FragmentMarker(directive.getFragment()), sb.toString().trim()));
  }

  public void visit(Define directive) {
    if (!Validator.validate(directive, state)) return;
    // A name that is already defined keeps its earlier macro, and this #define has no effect.
    if (state.isDefined(directive.token(0)))
      return;
    state.define(Util.tokenRef(directive.token(0)), directive.getMacro());
  }

  public void visit(Include node) {
    List<Token> tokens = expand(node);
    StringBuffer sb = new StringBuffer(80);
    boolean search_cwd = false;
    int mode = 0;
    // Mode 0 waits for the header name, mode 1 collects spellings between < and >, and mode 2
    // stops the scan. For <sys/x.h>, the spellings sys, /, x, . and h are appended with no
    // separators, giving sys/x.h. A string literal supplies the name at once and marks it as the
    // quoted form.
    for (Token t : PPExpander.leaves(tokens)) {
      switch (mode) {
      case 0:
        if (t.isStringLit()) {
          sb.append(t.stringValue());
          search_cwd = true;
          mode = 2;
        } else if (t.isLess())
          mode = 1;
        break;
      case 1:
        if (t.isGreater())
          mode = 2;
        else
          sb.append(t.toString());
        break;
      default:
        break;
      }
      if (mode == 2)
        break;
    }
    String name = sb.toString();
    // A quoted name is tried beside the including file first. If that fails, it is tried in each
    // include directory in order, stopping at the first that opens. An angle-bracket name skips
    // the first step.
    if (search_cwd) {
      if (!tryInclude(basePath + System.getProperty("file.separator") + name,
          node.getFragment())) {
        // not beside the including file: search the include directories
        search_cwd = false;
      }

    }
    if (!search_cwd) {
      boolean found = false;
      for (String path : state.getIncludeDirs()) {
        String file = path + System.getProperty("file.separator") + name;
        if (tryInclude(file, node.getFragment())) {
          found = true;
          break;
        }
      }
      // Reached when no include directory yielded a readable file.
      if (!found)
        state.problem(
            new CompileError(
                new FragmentMarker(node.getFragment()),
                "could not find include file \"" + name + "\""));
    }
  }

  /**
   * Returns false only when opening or reading throws an IOException or FileNotFoundException, so
   * the caller can move on to its next candidate path.
   */
  private boolean tryInclude(String name, Fragment fs) {
    try {
      File file = new File(name);
      FileInputStream input = new FileInputStream(file);
      ArrayList<Fragment> fragments = new ArrayList<Fragment>();
      // Reading pipeline: raw lines, then trigraph replacement, then line splicing, then comment
      // handling.
      CommentFragmenter fr = new CommentFragmenter(
          new LineSplicer(new TrigraphReplacer(
              new LineFragmenter(name, input))), fragments);
      ArrayList<Fragment> output = new ArrayList<Fragment>();
      // A fresh output list is swapped in, so everything the included file produces is gathered
      // apart from the includer's output.
      Collection<Fragment> oldResult = state.getResult();
      state.setResult(output);
      {
        // While the included file is parsed, __FILE__ is defined as a string literal of the
        // escaped path; whatever macro it had before is put back afterwards.
        Identifier key = new Identifier("__FILE__");
        StringLit value = new StringLit("\"" + Util.escape(name) + "\"");
        key.setToken(new Symbol(new LineFragment("@j99",
            0, 0, "__FILE__")));
        value.setToken(new Symbol(new LineFragment("@j99",
            0, 0, "\"" + Util.escape(name) + "\"")));
        ObjMacro macro = new ObjMacro(key, new List<Token>().add(value));
        Macro old = state.getMacro(key);
        state.define(key, macro);
        // The child visitor's base path is the included file's directory, so its quoted includes
        // resolve relative to that file.
        new DirectiveParser(fr, state).parse()
            .accept(new PPVisitor(state, file.getParentFile().getPath()));
        state.define(key, old);
      }
      state.setResult(oldResult);
      // The directive's own fragment is replaced by the composed output of the included file.
      state.output(new ReplacedFragment(fs, FragmentReader.compose(output)));
      return true;
    } catch (FileNotFoundException e) {
      return false;
    } catch (IOException e) {
      return false;
    } catch (RuntimeException e) {
      // A runtime failure names the file on standard error and is rethrown unchanged.
      System.err.println("fatal exception while processing " + name);
      throw e;
    }
  }

  public void visit(ConditionalDirective node) {
    // The first true condition, among the #if and then its else parts in order, selects the only
    // block visited. Nothing is visited if none holds.
    if (node.getCond().eval(this)) {
      node.getBlock().accept(this);
      return;
    }
    for (ElsePart part : node.getElsePartList())
      if (part.getCond().eval(this)) {
        part.getBlock().accept(this);
        break;
      }
  }

  public void visit(Undef node) {
    state.undefine(node.token(0));
  }

  public void visit(TextLine node) {
    List<Token> line = expand(node);
    Collection<Fragment> fields = new LinkedList<Fragment>();
    for (Token token : line)
      fields.add(token.getFragment());
    fields.add(new CharFragment('\n'));
    Fragment fs = new CompositeFragment(fields);
    state.output(fs);
  }

  public boolean evalCond(Cond node) {
    // A condition with no test of its own always selects its block.
    return true;
  }

  public boolean evalCond(IfCond node) {
    /*
     * First replace all 'defined' expressions with the token
     * 0 or 1 depending on whether the argument to defined()
     * is defined or not.
     */
    replaceDefined(node);
    // Expansion runs only after the replacement above, so the operand of defined is never
    // macro-expanded.
    List<Token> list = expand(node);
    /*
     * Evaluate the spellings of the expanded tokens.
     */
    Collection<String> tokens = new ArrayList<String>();
    for (Token token : PPExpander.leaves(list))
      tokens.add(token.toString());
    try {
      // A nonzero value selects the block.
      return ConstantExpression.evaluate(tokens) != 0;
    } catch (ArithmeticException e) {
      // Either failure is reported, and the condition then counts as false.
      state.problem(new CompileError(node.getFragment(), "division by zero in #if"));
    } catch (IllegalArgumentException e) {
      state.problem(new CompileError(node.getFragment(), "invalid #if expression"));
    }
    return false;
  }

  /**
   * Rewrites the directive's token list in place. For "defined ( X ) && Y", the defined token is
   * removed, then tokens are removed up to the ')' that brings the nesting back to zero, with X
   * kept as the last identifier seen. "1" or "0" is inserted where they stood, giving "1 && Y".
   * Without parentheses, the first identifier ends the scan.
   */
  private void replaceDefined(IfCond node) {
    for (int i = 0; i < node.getNumToken(); ++i) {
      Token t = node.getToken(i);
      if (t.identifier("defined")) {
        node.getTokenList().removeChild(i);
        int nesting = 0;
        // The null token is what gets tested when no identifier follows defined.
        Token id = node.root().getNullToken();
        while (i < node.getNumToken()) {
          t = node.getToken(i);
          node.getTokenList().removeChild(i);
          if (t.isIdentifier()) {
            id = t;
            if (nesting == 0)
              break;
          } else if (t.isLParen())
            nesting += 1;
          else if (t.isRParen()) {
            nesting -= 1;
            if (nesting == 0)
              break;
          }
        }
        Token val;
        if (state.isDefined(id)) {
          val = new PPNumber("1");
          val.setFragment(new CharFragment('1'));
        } else {
          val = new PPNumber("0");
          val.setFragment(new CharFragment('0'));
        }
        // The loop's ++i then steps past the inserted number.
        node.getTokenList().insertChild(val, i);
      }
    }
  }

  public boolean evalCond(IfDefCond node) {
    return state.isDefined(node.token(0));
  }

  public boolean evalCond(IfNDefCond node) {
    return !state.isDefined(node.token(0));
  }

  private List<Token> expand(BasicDirective node) {
    // Runs macro expansion over the directive's tokens and wraps the result in a List node.
    PPExpander expander = new PPExpander(node.getTokenList().getStdList(), state);
    return new List<Token>().addAll(expander.expand());
  }

}
