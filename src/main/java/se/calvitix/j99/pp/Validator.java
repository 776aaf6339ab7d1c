package se.calvitix.j99.pp;

import se.calvitix.j99.problem.CompileError;

/**
 * Checks directives before the visitor acts on them.
 */
public class Validator {
  /**
   * Reports a problem at the directive and returns false when the macro name
   * is missing or not an identifier, or the parameter list of a function-like
   * macro is not identifiers separated by commas, optionally ending in "...".
   */
  public static boolean validate(Define directive, PPState state) {
    String problem = null;
    // Token 0 is the name and token 1 the parenthesis, so parameters start at 2.
    Token name = directive.token(0);
    if (name.isNull()) {
      problem = "macro name missing";
    } else if (!name.isIdentifier()) {
      problem = "macro name must be an identifier: " + name;
    } else if (directive.isFunctionLike() && !directive.token(2).isRParen()) {
      // Walks in pairs of parameter and separator. For "(a, b, ...)" it checks a with ",", b with
      // ",", and "..." with ")".
      for (int i = 2; problem == null; i += 2) {
        Token parameter = directive.token(i);
        Token next = directive.token(i + 1);
        boolean comma = next.toString().equals(",");
        if (!(parameter.isIdentifier() && (comma || next.isRParen())
            || parameter.isEllipsis() && next.isRParen())) {
          problem = "invalid parameter list of macro " + name;
        } else if (next.isRParen()) {
          // The loop ends only here or when a problem is set.
          break;
        }
      }
    }
    if (problem != null) {
      state.problem(new CompileError(directive.getFragment(), problem));
    }
    return problem == null;
  }
}
