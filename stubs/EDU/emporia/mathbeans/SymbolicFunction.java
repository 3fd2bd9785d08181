// Stand-in for the missing EDU.emporia.mathbeans.SymbolicFunction, written from this project's
// callers: a function of x given as a formula, parsed and evaluated by exp4j, with the constant Pi.
package EDU.emporia.mathbeans;

import EDU.emporia.mathtools.Graphable_error;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class SymbolicFunction
{
  // Null until a formula is set; the function is 0 until then.
  Expression expression;

  public void setFormula(String formula) throws Graphable_error
  {
    try
    {
      expression = new ExpressionBuilder(formula).variables("x", "Pi").build().setVariable("Pi", Math.PI);
    }
    catch (RuntimeException e)
    {
      throw new Graphable_error("Can't read the formula " + formula, e);
    }
  }

  public double functionValue(double x)
  {
    return expression == null ? 0 : expression.setVariable("x", x).evaluate();
  }
}
