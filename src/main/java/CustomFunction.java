/*
 * Evaluates either the inherited symbolic formula or, once built with a degrees-of-freedom value,
 * the Student t density at x. The density's gamma values come from gamma, which shifts its
 * argument and integrates numerically through statUtil.
 */
import EDU.emporia.mathbeans.SymbolicFunction;

    class CustomFunction extends SymbolicFunction
    {
      boolean isT;
      double df;

      public CustomFunction()
      {
        isT = false;
        df = 0.0;
      }

      public CustomFunction(double df)
      {
        isT = true;
        this.df = df;
      }

      double cFunctionValue(double x)
      {
        if (isT)
        {
          return gamma((df+1)/2)/(Math.sqrt(df*Math.PI)*gamma(df/2)*Math.pow(1+(x*x)/df, (df+1)/2));
        }
        else
        {
          return functionValue(x);
        }
      }

      // Reduces z into (0.9, 1.9] and integrates the gamma integrand numerically over [0, 100]
      double gamma(double z)
      {
        double d=z;
        double answer = 1;
        if (z<1.1)
        {
          answer = 1/z;
          d = z+1;
        }
        // Each pass uses Gamma(d + 1) = d Gamma(d). For z = 3.5 the answer becomes 2.5 and then
        // 3.75, leaving d = 1.5 for the integral.
        while (d>1.9)
        {
          d--;
          answer *= d;
        }
        answer *= statUtil.simpson(0,5, 1000,statUtil.gammaIntegrand(d))+statUtil.simpson(5,10, 100,statUtil.gammaIntegrand(d))+statUtil.simpson(10,20, 50,statUtil.gammaIntegrand(d))+statUtil.simpson(20,30, 100,statUtil.gammaIntegrand(d))+statUtil.simpson(30,100, 100,statUtil.gammaIntegrand(d));

        return answer;
      }

    }
