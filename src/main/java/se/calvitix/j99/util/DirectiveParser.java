/*
 * Reads a file line by line through the reader, cuts each line into tokens (end finds each token's
 * extent, token picks its class) and appends the directive made from them to the list currently
 * being filled. That list changes as #if, #ifdef, #ifndef, #elif, #else and #endif lines arrive,
 * using two stacks that are pushed and popped together. Conditionals still open when input ends
 * are reported to the shared state. The result is the source file built from the top-level list.
 */
package se.calvitix.j99.util;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.fragment.FragmentReader;
import se.calvitix.j99.fragment.LineFragment;
import se.calvitix.j99.parser.Symbol;
import se.calvitix.j99.pp.*;
import se.calvitix.j99.problem.CompileError;

/**
 * Cuts each line that a reader gives into preprocessing tokens and makes a
 * directive of it: an empty line, a text line, or a directive line, which is
 * rewritten into the directive that its name selects. Conditional
 * directives are grouped here, nested to any depth.
 */
public class DirectiveParser {
  /** The punctuators longer than one character, longest first. */
  private static final String[] PUNCTUATORS = {
    "...", "<<=", ">>=", "->", "++", "--", "<<", ">>", "<=", ">=", "==", "!=",
    "&&", "||", "*=", "/=", "%=", "+=", "-=", "&=", "^=", "|=", "##"
  };

  private final FragmentReader reader;
  /**
   * Receives the problems found while parsing.
   */
  private final PPState state;

  public DirectiveParser(FragmentReader reader, PPState state) {
    this.reader = reader;
    this.state = state;
  }

  public SourceFile parse() throws IOException {
    List<Directive> top = new List<Directive>();
    // The list that the next line's directive goes into; the top-level list or the block of the
    // innermost open group.
    List<Directive> directives = top;
    // The outer stack holds the list to return to for each open conditional, and open holds those
    // conditionals; the two always have the same size.
    Deque<List<Directive>> outer = new ArrayDeque<List<Directive>>();
    Deque<ConditionalDirective> open = new ArrayDeque<ConditionalDirective>();
    for (Fragment line = reader.read(); line != null; line = reader.read()) {
      java.util.List<Token> tokens = tokenize(line);
      if (tokens.isEmpty()) {
        directives.add(new EmptyLine());
        continue;
      }
      // Only a line whose first token is "#" is a directive line; a "#" later on the line leaves
      // it a text line.
      if (!tokens.get(0).toString().equals("#")) {
        directives.add(new TextLine(new List<Token>().addAll(tokens)));
        continue;
      }
      // The directive keeps the tokens after "#"; for a lone "#" its list is empty.
      AnyDirective directive = new AnyDirective(
          new List<Token>().addAll(tokens.subList(1, tokens.size())));
      directive.setFragment(line);
      // A lone "#" is not named, so it falls to the last branch and is kept as it is.
      boolean named = tokens.size() > 1;
      boolean opens = named && (directive.isIf() || directive.isIfDef() || directive.isIfNDef());
      // #elif and #else are grouped only while a conditional is open; otherwise they, like a stray
      // #endif, stay plain directives.
      if (opens || named && !open.isEmpty() && (directive.isElIf() || directive.isElse())) {
        // #elif gets the same kind of condition as #if; #else gets an ElseCond with whatever
        // tokens follow it.
        Cond cond = directive.isIf() || directive.isElIf() ? new IfCond(directive.tailTokens())
            : directive.isIfDef() ? new IfDefCond(directive.tailTokens())
            : directive.isIfNDef() ? new IfNDefCond(directive.tailTokens())
            : new ElseCond(directive.tailTokens());
        cond.setFragment(line);
        Block block = new Block(new List<Directive>());
        // Opening a group saves the enclosing list so #endif can restore it; #elif and #else add a
        // part to the innermost open group. In both cases the following lines go into the new
        // block.
        if (opens) {
          ConditionalDirective conditional =
              new ConditionalDirective(cond, block, new List<ElsePart>());
          directives.add(conditional);
          outer.push(directives);
          open.push(conditional);
        } else {
          open.peek().getElsePartList().add(new ElsePart(cond, block));
        }
        directives = block.getDirectiveList();
      } else if (named && !open.isEmpty() && directive.isEndIf()) {
        // #endif closes only the innermost group, popping both stacks at once.
        open.pop();
        directives = outer.pop();
      } else {
        directives.add(directive);
      }
    }
    // ArrayDeque iterates pushed elements innermost first, so nested unterminated groups are
    // reported from the inside out, each at its opening line.
    for (ConditionalDirective conditional : open) {
      state.problem(new CompileError(conditional.getCond().getFragment(),
          "unterminated conditional directive"));
    }
    // The top-level list is returned rather than the current one, so unterminated groups still
    // appear, inside their conditionals.
    return new SourceFile(top);
  }

  /**
   * Cuts a line into preprocessing tokens. Each token's fragment holds its
   * spelling with the whitespace before it, so that the fragments give the
   * line back.
   */
  public static java.util.List<Token> tokenize(Fragment line) {
    java.util.List<Token> tokens = new ArrayList<Token>();
    String text = line.toString();
    // Where the previous token ended; each fragment runs from there, taking in the whitespace
    // before the token. For "  x+1" the fragments are "  x" at 0, "+" at 3 and "1" at 4; trailing
    // whitespace belongs to no token, and a blank line gives no tokens.
    int end = 0;
    while (true) {
      int start = end;
      int begin = start;
      while (begin < text.length() && Character.isWhitespace(text.charAt(begin))) {
        begin++;
      }
      if (begin == text.length()) {
        return tokens;
      }
      end = end(text, begin);
      Token token = token(text.substring(begin, end));
      token.setToken(new Symbol(new LineFragment(line.getFileName(), line.getLine(), start,
          text.substring(start, end))));
      tokens.add(token);
    }
  }

  /** @return where the token that starts at i ends */
  private static int end(String text, int i) {
    int n = text.length();
    // Skipping the L lets a wide literal be read as a literal; an L followed by anything else is
    // read as an identifier.
    if (text.startsWith("L\"", i) || text.startsWith("L'", i)) {
      i++;
    }
    char c = text.charAt(i);
    if (c == '"' || c == '\'') {
      // A backslash skips the next character, so an escaped quote does not close the literal; a
      // literal missing its closing quote runs to the end of the line.
      for (i++; i < n && text.charAt(i) != c; i++) {
        if (text.charAt(i) == '\\') {
          i++;
        }
      }
      return Math.min(i + 1, n);
    }
    // A pp-number runs on through letters, digits, underscores and dots, and takes a sign only
    // right after e, E, p or P: "1e+5" is one token, while "1+5" stops at "+".
    if (isNumberStart(text.substring(i))) {
      for (i++; i < n; i++) {
        char d = text.charAt(i);
        if ("eEpP".indexOf(d) >= 0 && i + 1 < n && "+-".indexOf(text.charAt(i + 1)) >= 0) {
          i++;
        } else if (!isIdentifierPart(d) && d != '.') {
          break;
        }
      }
      return i;
    }
    if (isIdentifierPart(c)) {
      for (i++; i < n && isIdentifierPart(text.charAt(i)); i++) {
      }
      return i;
    }
    // The array is ordered longest first so that "<<=" is not cut short as "<<".
    for (String punctuator : PUNCTUATORS) {
      if (text.startsWith(punctuator, i)) {
        return i + punctuator.length();
      }
    }
    // Any other character, including "#" and the single-character punctuators, is a token of its
    // own.
    return i + 1;
  }

  private static boolean isNumberStart(String s) {
    return Character.isDigit(s.charAt(0))
        || s.length() > 1 && s.charAt(0) == '.' && Character.isDigit(s.charAt(1));
  }

  /**
   * Character.isLetterOrDigit also accepts non-ASCII letters and digits.
   */
  private static boolean isIdentifierPart(char c) {
    return c == '_' || Character.isLetterOrDigit(c);
  }

  /** @return the token of this spelling */
  private static Token token(String s) {
    // The checks for L" and L' must come before the identifier check, or a wide literal would
    // become an identifier.
    if (s.startsWith("\"") || s.startsWith("L\"")) {
      return new StringLit(s);
    } else if (s.startsWith("'") || s.startsWith("L'")) {
      return new OtherToken(s);
    } else if (isNumberStart(s)) {
      return new PPNumber(s);
    } else if (isIdentifierPart(s.charAt(0))) {
      return new Identifier(s);
    }
    return switch (s) {
      case "&" -> new And();
      case "&=" -> new AndEqual();
      case "->" -> new Arrow();
      case "*" -> new Asterisk();
      case "*=" -> new AsteriskEqual();
      case "..." -> new Ellipsis();
      case "=" -> new Equal();
      case "!" -> new Exclamation();
      case "!=" -> new ExclamationEqual();
      case ">" -> new Greater();
      case "{" -> new LBrace();
      case "[" -> new LBracket();
      case "(" -> new LParen();
      case "<" -> new Less();
      case "<=" -> new LessEqual();
      case "-" -> new Minus();
      case "-=" -> new MinusEqual();
      case "%" -> new Percent();
      case "%=" -> new PercentEqual();
      case "|" -> new Pipe();
      case "|=" -> new PipeEqual();
      case "+" -> new Plus();
      case "+=" -> new PlusEqual();
      case "?" -> new Question();
      case "}" -> new RBrace();
      case "]" -> new RBracket();
      case ")" -> new RParen();
      case ";" -> new Semicolon();
      case "/" -> new Slash();
      case "/=" -> new SlashEqual();
      // Spellings with no class of their own, such as "#", "##", "," and "<<", become OtherToken.
      default -> new OtherToken(s);
    };
  }
}
