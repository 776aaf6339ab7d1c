package se.calvitix.j99.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Evaluates the expression of an #if or #elif from the spellings of its
 * tokens, after macro expansion and after each {@code defined} has become 0
 * or 1, as C99 6.10.1 says: identifiers that remain count as 0, and the
 * arithmetic is that of long. An operand that is not evaluated, such as the
 * right side of {@code 0 &&}, may divide by zero.
 */
public class ConstantExpression {
  /** The binary operators, by precedence, lowest first. */
  private static final String[][] LEVELS = {
    {"||"}, {"&&"}, {"|"}, {"^"}, {"&"}, {"==", "!="}, {"<", ">", "<=", ">="},
    {"<<", ">>"}, {"+", "-"}, {"*", "/", "%"}
  };

  private final java.util.List<String> tokens;
  private int next = 0;
  private boolean evaluated = true;

  private ConstantExpression(Collection<String> tokens) {
    this.tokens = new ArrayList<String>(tokens);
  }

  /**
   * @return the value of the expression
   * @throws ArithmeticException when an evaluated operand divides by zero
   * @throws IllegalArgumentException when the tokens are no constant expression
   */
  public static long evaluate(Collection<String> tokens) {
    ConstantExpression expression = new ConstantExpression(tokens);
    long value = expression.conditional();
    if (expression.next < expression.tokens.size()) {
      throw new IllegalArgumentException("unexpected " + expression.tokens.get(expression.next));
    }
    return value;
  }

  private long conditional() {
    long condition = binary(0);
    if (!accept("?")) {
      return condition;
    }
    boolean outer = evaluated;
    evaluated = outer && condition != 0;
    long first = conditional();
    expect(":");
    evaluated = outer && condition == 0;
    long second = conditional();
    evaluated = outer;
    return condition != 0 ? first : second;
  }

  private long binary(int level) {
    if (level == LEVELS.length) {
      return unary();
    }
    long left = binary(level + 1);
    for (String op = operator(level); op != null; op = operator(level)) {
      next++;
      boolean outer = evaluated;
      evaluated = outer && !(op.equals("&&") && left == 0 || op.equals("||") && left != 0);
      long right = binary(level + 1);
      evaluated = outer;
      left = apply(op, left, right);
    }
    return left;
  }

  /** @return the next token when it is a binary operator of the level, else null */
  private String operator(int level) {
    for (String op : LEVELS[level]) {
      if (next < tokens.size() && tokens.get(next).equals(op)) {
        return op;
      }
    }
    return null;
  }

  private long apply(String op, long left, long right) {
    if ((op.equals("/") || op.equals("%")) && right == 0 && !evaluated) {
      return 0;
    }
    return switch (op) {
      case "||" -> left != 0 || right != 0 ? 1 : 0;
      case "&&" -> left != 0 && right != 0 ? 1 : 0;
      case "|" -> left | right;
      case "^" -> left ^ right;
      case "&" -> left & right;
      case "==" -> left == right ? 1 : 0;
      case "!=" -> left != right ? 1 : 0;
      case "<" -> left < right ? 1 : 0;
      case ">" -> left > right ? 1 : 0;
      case "<=" -> left <= right ? 1 : 0;
      case ">=" -> left >= right ? 1 : 0;
      case "<<" -> left << right;
      case ">>" -> left >> right;
      case "+" -> left + right;
      case "-" -> left - right;
      case "*" -> left * right;
      case "/" -> left / right;
      default -> left % right;
    };
  }

  private long unary() {
    if (next == tokens.size()) {
      throw new IllegalArgumentException("missing operand");
    }
    String token = tokens.get(next++);
    switch (token) {
    case "+":
      return unary();
    case "-":
      return -unary();
    case "~":
      return ~unary();
    case "!":
      return unary() == 0 ? 1 : 0;
    case "(":
      long value = conditional();
      expect(")");
      return value;
    default:
      break;
    }
    char c = token.charAt(0);
    if (Character.isDigit(c)) {
      return Long.decode(token.replaceFirst("[uUlL]+$", ""));
    } else if (token.matches("L?'([^\\\\']|\\\\.+)'")) {
      return character(token.substring(token.indexOf('\'') + 1, token.length() - 1));
    } else if (c == '_' || Character.isLetter(c)) {
      return 0;
    }
    throw new IllegalArgumentException("unexpected " + token);
  }

  /** @return the value of a character constant's character between its quotes */
  private static long character(String body) {
    if (!body.startsWith("\\")) {
      return body.charAt(0);
    } else if (body.startsWith("\\x")) {
      return Long.parseLong(body.substring(2), 16);
    } else if (Character.isDigit(body.charAt(1))) {
      return Long.parseLong(body.substring(1), 8);
    }
    int escape = "abfnrtv".indexOf(body.charAt(1));
    return escape < 0 ? body.charAt(1) : "\007\b\f\n\r\t\013".charAt(escape);
  }

  private boolean accept(String token) {
    if (next < tokens.size() && tokens.get(next).equals(token)) {
      next++;
      return true;
    }
    return false;
  }

  private void expect(String token) {
    if (!accept(token)) {
      throw new IllegalArgumentException("missing " + token);
    }
  }
}
