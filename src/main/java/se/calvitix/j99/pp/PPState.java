package se.calvitix.j99.pp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import se.calvitix.j99.fragment.Fragment;
import se.calvitix.j99.problem.CompileError;

/**
 * What the preprocessing of a file and its includes shares: the result, the
 * problems, the include directories and the macro table.
 */
public class PPState {
  private Collection<Fragment> result = new ArrayList<Fragment>();
  private final java.util.List<CompileError> problems = new ArrayList<CompileError>();
  private final java.util.List<String> includeDirs = new ArrayList<String>();
  private final Map<String, Macro> macros = new HashMap<String, Macro>();

  public Collection<Fragment> getResult() {
    return result;
  }

  /**
   * Later calls to output add to the collection given here, not to the earlier one.
   */
  public void setResult(Collection<Fragment> result) {
    this.result = result;
  }

  public void output(Fragment fragment) {
    result.add(fragment);
  }

  public void problem(CompileError problem) {
    problems.add(problem);
  }

  public java.util.List<CompileError> getProblems() {
    return problems;
  }

  /** @return the directories searched for {@code #include <...>}, in order */
  public java.util.List<String> getIncludeDirs() {
    return includeDirs;
  }

  /** Defines the identifier's macro, replacing any earlier; null removes it. */
  public void define(Token name, Macro macro) {
    if (macro == null) {
      undefine(name);
    } else {
      // Macros are keyed by spelling, so any two tokens with the same spelling name the same
      // macro.
      macros.put(name.toString(), macro);
    }
  }

  public void undefine(Token name) {
    macros.remove(name.toString());
  }

  /** @return the macro of the identifier, or null */
  public Macro getMacro(Token name) {
    return macros.get(name.toString());
  }

  /**
   * A null macro is never stored, so this agrees with getMacro returning non-null.
   */
  public boolean isDefined(Token name) {
    return macros.containsKey(name.toString());
  }
}
