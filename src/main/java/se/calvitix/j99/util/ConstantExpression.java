package se.calvitix.j99.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Evaluates the expression of an #if or #elif from the spellings of its
 * tokens, after macro expansion and after each {@code defined} has become 0
 * or 1, as C99 6.10.1 says: identifiers that remain count as 0, and the
 * arithmetic is that of long, or of unsigned long where the usual arithmetic
 * conversions make an operand unsigned. An operand that is not evaluated,
 * such as the right side of {@code 0 &&}, may divide by zero.
 */
public class ConstantExpression {
  /** The binary operators, by precedence, lowest first. */
  private static final String[][] LEVELS = {
    {"||"}, {"&&"}, {"|"}, {"^"}, {"&"}, {"==", "!="}, {"<", ">", "<=", ">="},
    {"<<", ">>"}, {"+", "-"}, {"*", "/", "%"}
  };

  /** A value, and whether its type is unsigned long rather than long. */
  private record Value(long value, boolean unsigned) {}

  private final java.util.List<String> tokens;
  private int next = 0;
  /**
   * False inside an operand that C does not evaluate. It only matters for division by zero.
   */
  private boolean evaluated = true;

  private ConstantExpression(Collection<String> tokens) {
    // Copied so that next indexes a list fixed for this evaluation.
    this.tokens = new ArrayList<String>(tokens);
  }

  /**
   * @return the value of the expression
   * @throws ArithmeticException when an evaluated operand divides by zero
   * @throws IllegalArgumentException when the tokens are no constant expression
   */
  public static long evaluate(Collection<String> tokens) {
    ConstantExpression expression = new ConstantExpression(tokens);
    // The unsigned flag is dropped. An unsigned result of 2^63 or more comes back negative, but
    // its test against zero is unchanged.
    long value = expression.conditional().value();
    // Tokens left over are an error: "1 2" throws "unexpected 2".
    if (expression.next < expression.tokens.size()) {
      throw new IllegalArgumentException("unexpected " + expression.tokens.get(expression.next));
    }
    return value;
  }

  private Value conditional() {
    Value condition = binary(0);
    if (!accept("?")) {
      return condition;
    }
    // Saved and restored, so a skipped branch inside a skipped operand stays skipped.
    boolean outer = evaluated;
    evaluated = outer && condition.value() != 0;
    Value first = conditional();
    expect(":");
    evaluated = outer && condition.value() == 0;
    Value second = conditional();
    evaluated = outer;
    // The type is unsigned when either branch is, even the branch not chosen.
    return new Value(condition.value() != 0 ? first.value() : second.value(),
        first.unsigned() || second.unsigned());
  }

  private Value binary(int level) {
    if (level == LEVELS.length) {
      return unary();
    }
    Value left = binary(level + 1);
    // The loop makes operators of one level left-associative: 8 - 2 - 1 is 5.
    for (String op = operator(level); op != null; op = operator(level)) {
      next++;
      boolean outer = evaluated;
      // The right side of && is skipped when the left is 0, and that of || when the left is not 0.
      evaluated = outer
          && !(op.equals("&&") && left.value() == 0 || op.equals("||") && left.value() != 0);
      Value right = binary(level + 1);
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

  private Value apply(String op, Value leftValue, Value rightValue) {
    long left = leftValue.value();
    long right = rightValue.value();
    boolean unsigned = leftValue.unsigned() || rightValue.unsigned();
    // An evaluated division by zero falls through to Java's division, which throws
    // ArithmeticException.
    if ((op.equals("/") || op.equals("%")) && right == 0 && !evaluated) {
      return new Value(0, unsigned);
    }
    // With an unsigned operand, -1 compares as the largest value, so -1 < 0u is 0.
    int order = unsigned ? Long.compareUnsigned(left, right) : Long.compare(left, right);
    long value = switch (op) {
      case "||" -> left != 0 || right != 0 ? 1 : 0;
      case "&&" -> left != 0 && right != 0 ? 1 : 0;
      case "|" -> left | right;
      case "^" -> left ^ right;
      case "&" -> left & right;
      case "==" -> left == right ? 1 : 0;
      case "!=" -> left != right ? 1 : 0;
      case "<" -> order < 0 ? 1 : 0;
      case ">" -> order > 0 ? 1 : 0;
      case "<=" -> order <= 0 ? 1 : 0;
      case ">=" -> order >= 0 ? 1 : 0;
      // Java uses only the low six bits of the count, so a shift by 64 leaves the value unchanged.
      case "<<" -> left << right;
      // Only the left operand's type decides between a logical and an arithmetic shift.
      case ">>" -> leftValue.unsigned() ? left >>> right : left >> right;
      case "+" -> left + right;
      case "-" -> left - right;
      case "*" -> left * right;
      case "/" -> unsigned ? Long.divideUnsigned(left, right) : left / right;
      default -> unsigned ? Long.remainderUnsigned(left, right) : left % right;
    };
    // A shift has the left operand's type. Comparisons, && and || give a signed 0 or 1.
    if (op.equals("<<") || op.equals(">>")) {
      unsigned = leftValue.unsigned();
    } else if (op.matches("\\|\\||&&|[=!<>]=|<|>")) {
      unsigned = false;
    }
    return new Value(value, unsigned);
  }

  private Value unary() {
    // Reached by an empty expression or a trailing operator.
    if (next == tokens.size()) {
      throw new IllegalArgumentException("missing operand");
    }
    String token = tokens.get(next++);
    switch (token) {
    case "+":
      return unary();
    case "-":
      Value negated = unary();
      // Negation keeps the type: -1u is the largest unsigned value.
      return new Value(-negated.value(), negated.unsigned());
    case "~":
      Value complemented = unary();
      return new Value(~complemented.value(), complemented.unsigned());
    case "!":
      return new Value(unary().value() == 0 ? 1 : 0, false);
    case "(":
      Value value = conditional();
      expect(")");
      return value;
    default:
      break;
    }
    char c = token.charAt(0);
    if (Character.isDigit(c)) {
      // The suffix is stripped first. A leading 0 means octal, and "0" alone parses as octal 0. A
      // number with "." or an exponent throws NumberFormatException, which is an
      // IllegalArgumentException.
      String digits = token.replaceFirst("[uUlL]+$", "");
      boolean hex = digits.matches("0[xX].*");
      long number = Long.parseUnsignedLong(hex ? digits.substring(2) : digits,
          hex ? 16 : digits.startsWith("0") ? 8 : 10);
      // A decimal too large for long wraps negative and is taken as unsigned. Numbers of 2^64 or
      // more, and digits like "08", throw.
      return new Value(number, number < 0 || token.substring(digits.length()).matches(".*[uU].*"));
    } else if (token.matches("L?'([^\\\\']|\\\\.+)'")) {
      String body = token.substring(token.indexOf('\'') + 1, token.length() - 1);
      return new Value(character(body), false);
    } else if (c == '_' || Character.isLetter(c)) {
      return new Value(0, false);
    }
    throw new IllegalArgumentException("unexpected " + token);
  }

  /** @return the value of a character constant's character between its quotes */
  private static long character(String body) {
    if (!body.startsWith("\\")) {
      // A plain character's value is its UTF-16 code.
      return body.charAt(0);
    } else if (body.startsWith("\\x")) {
      // "\x" with no digits throws NumberFormatException.
      return Long.parseLong(body.substring(2), 16);
    } else if (Character.isDigit(body.charAt(1))) {
      // Octal escape: '\101' is 65 and '\0' is 0.
      return Long.parseLong(body.substring(1), 8);
    }
    int escape = "abfnrtv".indexOf(body.charAt(1));
    // The letters a, b, f, n, r, t and v map to their C escapes by position. Any other character,
    // such as \\ or \', stands for itself.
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
