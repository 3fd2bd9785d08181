// Stand-in for the missing EDU.emporia.mathtools.Graphable_error, written from this project's
// callers: the checked exception that SymbolicFunction.setFormula throws for a formula it can't read.
package EDU.emporia.mathtools;

public class Graphable_error extends Exception
{
  public Graphable_error(String message, Throwable cause)
  {
    super(message, cause);
  }
}
