package se.calvitix.j99.pp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.LineFragment;
import se.calvitix.j99.problem.CompileError;
import se.calvitix.j99.util.DirectiveParser;

/**
 * Replaces the macro invocations in a line of tokens as C99 6.10.3 says. An
 * object-like name becomes a {@link ReplToken} of the name and its
 * replacement; a function-like invocation becomes a {@link SubstToken} of the
 * invocation's tokens and its replacement. A replacement is scanned again
 * together with the rest of the line, and while it is scanned its macro is
 * not expanded again.
 */
public class PPExpander {
  /**
   * A macro whose replacement is being scanned. In the input it also marks
   * where that replacement ends.
   */
  private static class Expansion {
    private final String name;
    private final java.util.List<Token> source;
    private final boolean function;
    private final java.util.List<Token> out = new ArrayList<Token>();
    /** The end was read among the arguments of an invocation inside it. */
    private boolean ended;

    /**
     * The source is the name alone, or the whole invocation for a function-like macro. The
     * expansion's scanned tokens collect in out.
     */
    Expansion(String name, java.util.List<Token> source, boolean function) {
      this.name = name;
      this.source = source;
      this.function = function;
    }
  }

  /** Tokens still to scan, and the ends of the open expansions. */
  private final LinkedList<Object> input;
  /** The open expansions, innermost first. */
  private final LinkedList<Expansion> open = new LinkedList<Expansion>();
  private final java.util.List<Token> result = new ArrayList<Token>();
  private final PPState state;
  /** Macros that are being expanded around this line. */
  private final Set<String> disabled;
  /** Where problems are reported. */
  private final Fragment line;

  public PPExpander(java.util.List<Token> tokens, PPState state) {
    // The first token gives the place where problems are reported. A line with no tokens has no
    // place, but it also has nothing to expand.
    this(tokens, state, new HashSet<String>(),
        tokens.isEmpty() ? null : tokens.get(0).getFragment());
  }

  private PPExpander(java.util.List<Token> tokens, PPState state, Set<String> disabled,
      Fragment line) {
    this.input = new LinkedList<Object>(tokens);
    this.state = state;
    this.disabled = disabled;
    this.line = line;
  }

  /** @return the tokens, with each macro invocation replaced */
  public java.util.List<Token> expand() {
    while (!input.isEmpty()) {
      Object item = input.removeFirst();
      if (item instanceof Expansion) {
        close();
        continue;
      }
      Token token = (Token) item;
      // A token that is already an expansion comes from an expanded argument. Its replacement is
      // scanned again together with what follows it.
      if (replacement(token) != null) {
        reopen(token);
        continue;
      }
      // Tokens go to the innermost open expansion, so each expansion collects only its own output.
      java.util.List<Token> out = open.isEmpty() ? result : open.getFirst().out;
      // Only identifiers can start an invocation, and only when their macro is not disabled.
      Macro macro = token.isIdentifier() && !disabled().contains(token.toString())
          ? state.getMacro(token) : null;
      if (macro != null && macro.isObjMacro()) {
        java.util.List<Token> replacement = copies(macro.repl());
        // "##" in the replacement is pasted before the replacement is scanned.
        begin(new Expansion(token.toString(), Collections.singletonList(token), false),
            paste(replacement, replacement));
      } else if (macro == null || !followedByLParen() || !invoke((FuncMacro) macro, token)) {
        out.add(token);
      }
    }
    return result;
  }

  /** @return the macros that may not be expanded now */
  private Set<String> disabled() {
    // An expansion marked ended had its end read among a later invocation's arguments. Its
    // replacement is over, so its name may be expanded again.
    Set<String> names = new HashSet<String>(disabled);
    for (Expansion expansion : open) {
      if (!expansion.ended) {
        names.add(expansion.name);
      }
    }
    return names;
  }

  private boolean followedByLParen() {
    // End markers are skipped, because '(' may follow the end of the replacement that held the
    // name. With "#define f g" and g function-like, "f(1)" invokes g.
    for (Object item : input) {
      if (item instanceof Token) {
        return ((Token) item).isLParen();
      }
    }
    return false;
  }

  /** Starts to scan a replacement, ahead of the rest of the input. */
  private void begin(Expansion expansion, java.util.List<Token> replacement) {
    // The marker goes in first and the replacement in front of it, so the replacement is scanned
    // next and the marker comes right after it.
    open.addFirst(expansion);
    input.addFirst(expansion);
    input.addAll(0, replacement);
  }

  /**
   * Scans the replacement of an expansion that an argument gave once more,
   * with what follows it, its macro again not expanded inside it.
   */
  private void reopen(Token token) {
    java.util.List<Token> source = token instanceof ReplToken r
        ? Collections.singletonList(r.getSource())
        : ((SubstToken) token).getSourceList().getStdList();
    // The reopened expansion keeps the spacing that the token had where it now stands.
    respace(source.get(0), token.hasSpaceBefore());
    begin(new Expansion(source.get(0).toString(), source, token instanceof SubstToken),
        replacement(token).getStdList());
  }

  /**
   * Ends the innermost expansion, and the ones around it whose ends were
   * read with the arguments of the invocation that ended it: each becomes
   * one token of the expansion around it.
   */
  private void close() {
    // The loop continues while the next outer expansion is marked ended. Its marker was taken with
    // the arguments, so it must close here.
    do {
      Expansion expansion = open.removeFirst();
      // The first output token takes the space that came before the invocation. An empty expansion
      // has nothing to take it.
      if (!expansion.out.isEmpty()) {
        respace(expansion.out.get(0), expansion.source.get(0).hasSpaceBefore());
      }
      List<Token> replacement = new List<Token>().addAll(expansion.out);
      Token token = expansion.function
          ? new SubstToken(new List<Token>().addAll(expansion.source), replacement)
          : new ReplToken(expansion.source.get(0), replacement);
      (open.isEmpty() ? result : open.getFirst().out).add(token);
    } while (!open.isEmpty() && open.getFirst().ended);
  }

  /**
   * Reads the arguments of an invocation and starts to scan its replacement.
   * @return false, with a problem reported and the input left as it was, when
   * the arguments don't end on this line or don't fit the parameters
   */
  private boolean invoke(FuncMacro macro, Token name) {
    java.util.List<Token> source = new ArrayList<Token>();
    source.add(name);
    java.util.List<Object> consumed = new ArrayList<Object>();
    java.util.List<java.util.List<Token>> arguments = arguments(macro, source, consumed);
    int parameters = macro.getParameterList().getNumChild();
    // The ellipsis is not counted: "F(a, ...)" expects at least 1 argument.
    int expected = macro.isVariadic() ? parameters - 1 : parameters;
    String problem = null;
    if (arguments == null) {
      problem = "unterminated invocation of macro " + name;
    } else if (parameters == 0 ? arguments.size() != 1 || !arguments.get(0).isEmpty()
        : macro.isVariadic() ? arguments.size() < expected : arguments.size() != expected) {
      problem = "macro " + name + " given " + arguments.size() + " arguments for " + expected;
    }
    if (problem != null) {
      state.problem(new CompileError(line, problem));
      // Everything read is put back, markers included, so scanning goes on right after the name.
      input.addAll(0, consumed);
      return false;
    }
    // A variadic macro given no variable arguments gets an empty __VA_ARGS__. "F(1)" for "F(a,
    // ...)" gives [1] and [].
    if (arguments.size() < parameters) {
      arguments.add(new ArrayList<Token>());
    }
    // These expansions ended inside this invocation. Marking them makes close end them along with
    // it, and enables their names again.
    for (Object item : consumed) {
      if (item instanceof Expansion) {
        ((Expansion) item).ended = true;
      }
    }
    begin(new Expansion(name.toString(), source, true),
        substitute(macro, arguments));
    return true;
  }

  /**
   * Reads the parenthesized arguments of an invocation, adding their tokens
   * to the source and every item read to consumed. Commas inside nested
   * parentheses, and those among the variable arguments, don't split.
   * @return the arguments, or null when no right parenthesis ends them
   */
  private java.util.List<java.util.List<Token>> arguments(FuncMacro macro,
      java.util.List<Token> source, java.util.List<Object> consumed) {
    int parameters = macro.getParameterList().getNumChild();
    java.util.List<java.util.List<Token>> arguments = new ArrayList<java.util.List<Token>>();
    java.util.List<Token> argument = new ArrayList<Token>();
    // Counts open parentheses. The outer '(' and ')' go into source but into no argument.
    int depth = 0;
    while (!input.isEmpty()) {
      Object item = input.removeFirst();
      consumed.add(item);
      if (item instanceof Expansion) {
        // Markers are kept only in consumed, so they can be put back or marked ended.
        continue;
      }
      Token token = (Token) item;
      source.add(token);
      if (token.isRParen() && --depth == 0) {
        arguments.add(argument);
        return arguments;
      } else if (token.isLParen() && depth++ == 0) {
        continue;
      } else if (depth == 1 && token.toString().equals(",")
          && !(macro.isVariadic() && arguments.size() == parameters - 1)) {
        arguments.add(argument);
        argument = new ArrayList<Token>();
      } else {
        argument.add(token);
      }
    }
    // The line ended before the closing ')'. Everything read stays in consumed, so invoke can put
    // it back.
    return null;
  }

  /**
   * @return copies of the macro's replacement with each parameter replaced by
   * its argument: fully expanded, or as it was written next to # and ##
   */
  private java.util.List<Token> substitute(FuncMacro macro,
      java.util.List<java.util.List<Token>> arguments) {
    java.util.List<String> parameters = new ArrayList<String>();
    for (Token parameter : macro.getParameterList()) {
      // The ellipsis parameter is found in the body under the name __VA_ARGS__.
      parameters.add(parameter.isEllipsis() ? "__VA_ARGS__" : parameter.toString());
    }
    java.util.List<java.util.List<Token>> expanded =
        new ArrayList<java.util.List<Token>>(Collections.nCopies(arguments.size(), null));
    java.util.List<Token> replacement = copies(macro.repl());
    java.util.List<Token> body = new ArrayList<Token>();
    for (int i = 0; i < replacement.size(); i++) {
      Token token = replacement.get(i);
      int p = parameters.indexOf(token.toString());
      // "#" followed by a parameter makes a string of that argument's unexpanded spelling. A "#"
      // before any other token is kept as it is.
      int stringified = token.toString().equals("#") && i + 1 < replacement.size()
          ? parameters.indexOf(replacement.get(i + 1).toString()) : -1;
      if (stringified >= 0) {
        body.add(stringify(token, leaves(arguments.get(stringified))));
        i++;
      } else if (p < 0) {
        body.add(token);
      } else {
        // Next to "##" the argument goes in as written, not expanded.
        boolean operand = isPaste(replacement, i - 1) || isPaste(replacement, i + 1);
        if (!operand && expanded.get(p) == null) {
          // The argument is expanded on its own with the names that are disabled now, so a macro
          // being expanded stays unexpanded inside it.
          expanded.set(p, new PPExpander(copies(arguments.get(p)), state, disabled(), line).expand());
        }
        // Each use gets fresh copies, so respacing one use does not change another.
        java.util.List<Token> argument = copies(operand ? arguments.get(p) : expanded.get(p));
        if (!argument.isEmpty()) {
          respace(argument.get(0), token.hasSpaceBefore());
          body.addAll(argument);
        } else if (operand) {
          // An empty argument next to "##" becomes a placeholder, so the paste still has two
          // sides. Elsewhere it leaves nothing.
          body.add(new Placeholder());
        }
      }
    }
    // Passing the unsubstituted replacement lets paste tell a "##" of the body from one that came
    // in with an argument.
    return paste(body, replacement);
  }

  private static boolean isPaste(java.util.List<Token> tokens, int i) {
    return i >= 0 && i < tokens.size() && tokens.get(i).toString().equals("##");
  }

  /**
   * @return the tokens with each {@code a ## b} of the replacement pasted
   * into one token, read again as a token; an empty argument takes part as a
   * placeholder
   */
  private static java.util.List<Token> paste(java.util.List<Token> tokens,
      java.util.List<Token> replacement) {
    java.util.List<Token> result = new ArrayList<Token>();
    for (int i = 0; i < tokens.size(); i++) {
      // Only a "##" that is in the replacement list pastes; one from an argument stays a token. A
      // "##" with nothing before or after it is also kept.
      if (isPaste(tokens, i) && replacement.contains(tokens.get(i)) && !result.isEmpty()
          && i + 1 < tokens.size()) {
        Token left = result.remove(result.size() - 1);
        Token right = tokens.get(++i);
        // A placeholder side yields the other side. Two placeholders yield a placeholder, which is
        // dropped at the end.
        if (left.isPlaceholder() || right.isPlaceholder()) {
          result.add(left.isPlaceholder() ? right : left);
        } else {
          // The left token's text, with its leading space, is joined to the right token's text
          // without leading space, then read again at the left token's place. "a ## b" gives "ab".
          // Text that is no single token gives several.
          Fragment place = left.getFragment();
          result.addAll(DirectiveParser.tokenize(new LineFragment(place.getFileName(),
              place.getLine(), 0, place + right.getFragment().toString().stripLeading())));
        }
      } else {
        result.add(tokens.get(i));
      }
    }
    // Placeholders that were never pasted leave nothing.
    result.removeIf(Token::isPlaceholder);
    return result;
  }

  /**
   * @return a string literal of the argument's spelling: one space where it
   * had whitespace between tokens, and '"' and '\' escaped inside literals
   */
  private static Token stringify(Token hash, java.util.List<Token> argument) {
    StringBuilder spelling = new StringBuilder("\"");
    for (Token token : argument) {
      // Tokens are joined with one space where there was whitespace, and none before the first. An
      // argument "a+ b" gives "a+ b".
      if (token != argument.get(0) && token.hasSpaceBefore()) {
        spelling.append(' ');
      }
      String s = token.toString();
      // Only string and character literals are escaped, so the quotes of "hi" come out escaped.
      if (token.isStringLit() || s.startsWith("'") || s.startsWith("L'")) {
        s = Util.escape(s);
      }
      spelling.append(s);
    }
    StringLit literal = new StringLit(spelling.append('"').toString());
    // The literal takes the place and the spacing of the "#" token.
    literal.setFragment(hash.getFragment());
    respace(literal, hash.hasSpaceBefore());
    return literal;
  }

  /**
   * Gives the token one space before it, or none. A replaced token passes
   * this on to the first token of its replacement.
   */
  private static void respace(Token token, boolean space) {
    List<Token> replacement = replacement(token);
    if (replacement != null) {
      // An empty expansion takes no space.
      if (replacement.getNumChild() > 0) {
        respace(replacement.getChild(0), space);
      }
    } else {
      Fragment place = token.getFragment();
      // The text is the token's spelling with one leading space or none, so any earlier spacing is
      // replaced.
      token.setFragment(new LineFragment(place.getFileName(), place.getLine(), 0,
          (space ? " " : "") + token));
    }
  }

  /** @return the replacement of an expansion, or null for a single token */
  private static List<Token> replacement(Token token) {
    return token instanceof ReplToken r ? r.getReplacementList()
        : token instanceof SubstToken s ? s.getReplacementList() : null;
  }

  /** @return the single tokens, each expansion among them read through */
  public static java.util.List<Token> leaves(Iterable<Token> tokens) {
    java.util.List<Token> leaves = new ArrayList<Token>();
    for (Token token : tokens) {
      if (replacement(token) == null) {
        leaves.add(token);
      } else {
        // Nested expansions are read through to their single tokens.
        leaves.addAll(leaves(replacement(token)));
      }
    }
    return leaves;
  }

  private static java.util.List<Token> copies(Iterable<Token> tokens) {
    java.util.List<Token> copies = new ArrayList<Token>();
    for (Token token : tokens) {
      copies.add(Util.tokenRef(token));
    }
    return copies;
  }
}
