import EDU.emporia.mathtools.Graphable_error;

/**
 * Static helpers for finding means, standard deviations, regression values,
 * confidence intervals and normal / Student's t probabilities.
 * Many constants are hard coded into the class.
 * All methods are static and employed simply by referencing the class name.
 */
public class statUtil {
    /**
     * Lower Bound for confidence interval for difference between two sets of independent data
     * @param sample1 First set of data.
     * @param sample2 Second set of data.
     * @param confidence Level of confidence.
     * @return Lower bound for confidence interval for difference between means of two sets of independent data.
     */
    static double CIForDiffBetweenLargeSampleIndependentMeansLowerBound(double[] sample1,
                                                                          double[] sample2, double confidence) {

      // The bound is the difference of means minus t times the square root of s1²/n1 + s2²/n2.
      return getMean(sample1) - getMean(sample2)
                  - findTFromP(confidence, sample1.length+sample2.length-2)
                                                                               *
                  Math.sqrt(Math.pow(getStandardDeviation(sample1), 2)/sample1.length
                      +
                  Math.pow(getStandardDeviation(sample2), 2)/sample2.length);


  }

  /**
   * Upper Bound for confidence interval for difference between two sets of independent data
   * @param sample1 First set of data.
   * @param sample2 Second set of data.
   * @param confidence Level of confidence.
   * @return Upper bound for confidence interval for difference between means of two sets of independent data.
   */
    static double CIForDiffBetweenLargeSampleIndependentMeansUpperBound(double[] sample1,
                                                                          double[] sample2, double confidence) {

      // The bound is the difference of means plus t times the square root of s1²/n1 + s2²/n2.
      return getMean(sample1) - getMean(sample2)
                  + findTFromP(confidence, sample1.length+sample2.length-2)
                                                                                 *
                  Math.sqrt(Math.pow(getStandardDeviation(sample1), 2)/sample1.length
                      +
                  Math.pow(getStandardDeviation(sample2), 2)/sample2.length);


  }




    static double CIForDiffProportionsLowerBound(double prop1, double prop2,
                                                  int count1, int count2, double Conf) {

      // The error margin is z times the sum of the two binomial variances p(1-p)/n under a square
      // root. A count of 0 divides by zero.
      double possibleError = findZFromP(Conf)*Math.sqrt((prop1*(1-prop1))/(count1) + (prop2*(1-prop2))/count2);
      return prop1 - prop2 - possibleError;


    }

    static double CIForDiffProportionsUpperBound(double prop1, double prop2,
                                                       int count1,int count2, double Conf) {

      double possibleError = findZFromP(Conf)*Math.sqrt((prop1*(1-prop1))/(count1)
                                                  + (prop2*(1-prop2))/count2);
        return prop1 - prop2 + possibleError;


    }

  /**
   * Lower Bound for confidence interval for a mean of a random sample
   * @param sample The set of data.
   * @param confidence Level of confidence.
   * @return Lower bound for confidence interval for the mean of the set of data.
   */
    static double CIForMeanLowerBound(double[] sample, double confidence) {
        return getMean(sample)-(findTFromP(confidence, sample.length-1)*getStandardDeviation(sample)/Math.sqrt(sample.length));
    }

  /**
   * Upper Bound for confidence interval for a mean of a random sample
   * @param sample The set of data.
   * @param confidence Level of confidence.
   * @return Upper bound for confidence interval for the mean of the set of data.
   */
    static double CIForMeanUpperBound(double[] sample, double confidence) {
        return getMean(sample)+(findTFromP(confidence, sample.length-1)*getStandardDeviation(sample)/Math.sqrt(sample.length));
    }

    static double CIForPairedDataLowerBound(double[] sample1, double[] sample2, double Conf) {
        double[] sample = new double[sample1.length];
        // Values are paired by index, so sample2 must be at least as long as sample1.
        for (int i=0; i < sample1.length; i++) {
          sample[i] = sample1[i] - sample2[i];
        }
        return CIForMeanLowerBound(sample, Conf);
    }

    static double CIForPairedDataUpperBound(double[] sample1, double[] sample2, double Conf) {
        double[] sample = new double[sample1.length];
        // Values are paired by index, so sample2 must be at least as long as sample1.
        for (int i=0; i < sample1.length; i++) {
          sample[i] = sample1[i] - sample2[i];
        }
        return CIForMeanUpperBound(sample, Conf);
    }

    static double CIForPooledDiffLowerBound(double[] sample1, double[] sample2, double Conf) {
      double mean1 = getMean(sample1);
      double mean2 = getMean(sample2);
      double sp2 = getSp2(sample1, sample2);

      // The t value uses n1+n2-2 degrees of freedom, matching the pooled variance.
      double possibleError = findTFromP(Conf, sample1.length+sample2.length-2)
                   * Math.sqrt(sp2 * ((1.0/sample1.length) + (1.0/sample2.length)));
        return mean1 - mean2 - possibleError;
    }

    static double CIForPooledDiffUppeBound(double[] sample1, double[] sample2, double Conf) {
      double mean1 = getMean(sample1);
      double mean2 = getMean(sample2);
      double sp2 = getSp2(sample1, sample2);

      double possibleError = findTFromP(Conf, sample1.length+sample2.length-2)
                   * Math.sqrt(sp2 * ((1.0/sample1.length) + (1.0/sample2.length)));
        return mean1 - mean2 + possibleError;
    }

  /**
   * Lower Bound for confidence interval for a proportion of a random sample
   * @param proportion The statistic found.
   * @param count The sample size.
   * @param Conf Level of confidence.
   * @return Lower bound for confidence interval for the proportion of the set of data.
   */
    static double CIForProportionLowerBound(double proportion, int count, double Conf) {

      // The error margin is z times the square root of p(1-p)/n, so a proportion of 0 or 1 gives
      // zero width.
      double possibleError = findZFromP(Conf)*Math.sqrt((proportion*(1-proportion))/count);
        return proportion - possibleError;


    }

  /**
   * Upper Bound for confidence interval for a proportion of a random sample
   * @param proportion The statistic found.
   * @param count The sample size.
   * @param Conf Level of confidence.
   * @return Upper bound for confidence interval for the proportion of the set of data.
   */
    static double CIForProportionUpperBound(double proportion, int count, double Conf) {

      double possibleError = findZFromP(Conf)*Math.sqrt((proportion*(1-proportion))/count);
        return proportion + possibleError;


    }



/**
     * Finds the cumulative probability under the Student's t Distribution up to t
     * @param t The value for t
     * @param df Degrees of freedom for the Student's T Distribution
     * @return Cumulative probability under the Student's t Distribution up to t
     */
    static double findPFromT(double t, int df) {
        double p;
        // The shortcuts to 1.0 and 0.0 are taken only when df > 3, because heavier tails at small df
        // leave visible area beyond 9 and below -9.
        if (t > 9.0 && df > 3)
            p = 1.0;
        else if (t < -9.0 && df > 3)
            p = 0.0;
        else
            p = simpson(0.0, t, 400, tIntegrand(df)) + 0.5;
        return p;
    }



    /**
     * Finds the cumulative probability under the Standard Normal Distribution up to z
     * @param z The value for z
     * @return Cumulative probability under the Standard Normal Distribution up to z
     */
    static double findPFromZ(double z) {
        double p;
        if (z > 9.0)
            p = 1.0;
        else if (z < -9.0)
            p = 0.0;
        else
            p = simpson(0.0, z, 50000, zIntegrand()) + 0.5;
        return p;
    }


    /**
     * Finds t for a Student's t Distribution from a given probability
     * @param p Cumulative probability under the Student's t Distribution up to t
     * @param df Degrees of Freedom for the Student's t Distribution
     * @return t
     */
    static double findTFromP(double p, int df) {
      // Above 180 degrees of freedom the t quantile is taken from the normal distribution.
      if (df > 180) {
        return findZFromP(p);
      }

      double t = 7;
      // Starting estimates come from bands of p (top to bottom) and of df (largest band first).
      // They only seed Newton's method, so each value only needs to be close to the true quantile.
      // A p at or below .75 starts at 1.0.
      if (p >= .9985) {
        if (df > 24)
          t = 3.7;
        else if (df > 17)
          t = 3.85;
        else if  (df > 9)
          t = 4.5;
        else if (df > 6)
          t = 5.5;
        else if (df > 2)
          t = 6.5;
        else
          t = 20;
      }
      else if (p > .994) {
        if (df > 24)
          t = 3.4;
        else if (df > 17)
          t = 3.55;
        else if  (df > 9)
          t = 3.8;
        else if (df > 6)
          t = 4.4;
        else if (df > 2)
          t = 5.5;
        else
          t = 18;
      }
      else if (p > .985) {
        if (df > 24)
          t = 2.7;
        else if (df > 17)
          t = 2.85;
        else if  (df > 9)
          t = 3.1;
        else if (df > 6)
          t = 3.85;
        else if (df > 2)
          t = 4.2;
        else
          t = 10;
      }
      else if (p > .965) {
        if (df > 24)
          t = 2.45;
        else if (df > 17)
          t = 2.53;
        else if  (df > 9)
          t = 2.7;
        else if (df > 6)
          t = 3;
        else if (df > 2)
          t = 3.2;
        else
          t = 6;
      }
      else if (p > .925) {
        if (df > 24)
          t = 2.05;
        else if (df > 17)
          t = 2.1;
        else if  (df > 9)
          t = 2.2;
        else if (df > 6)
          t = 2.3;
        else if (df > 2)
          t = 2.5;
        else
          t = 3.8;
      }
      else if (p > .85) {
        if (df > 24)
          t = 1.7;
        else if (df > 17)
          t = 1.72;
        else if  (df > 9)
          t = 1.8;
        else if (df > 6)
          t = 1.9;
        else if (df > 2)
          t = 2.0;
        else
          t = 2.8;
      }
      else if (p > .75) {
        if (df > 24)
          t = 1.3;
        else if (df > 17)
          t = 1.32;
        else if  (df > 9)
          t = 1.36;
        else if (df > 6)
          t = 1.4;
        else if (df > 2)
          t = 1.47;
        else
          t = 1.8;
      }
      else
        t = 1.0;

      // Newton's method starting from the table estimate
      double diff = 0;
      double delta = 0;
      for (int i = 0; i < 20; i++) {
       delta = t;
       diff = findPFromT(t, df)-p;
       // The derivative of the cumulative probability is the density, so each step is t -= (F(t) -
       // p) / f(t). Iteration stops after 20 steps or when a step moves t by less than 1e-5.
       t = t - diff/tIntegrand(df).cFunctionValue(t);
       if (Math.abs(t-delta) < .00001)
         break;
      }

    return t;
    }



/**
     * Finds z for a Normal Distribution from a given probability
     * @param P Cumulative probability under the Normal Distribution up to z
     * @return z
     */
    static double findZFromP(double P) {
      double z = 7;
      // Common confidence levels return stored quantiles directly. A squared distance of 1e-6
      // accepts P within 0.001 of .95 or .99. A squared distance of 1e-5 accepts P within about
      // 0.0032 of the others. The test order matters: .995 lies 0.004 from .999, whose squared
      // distance of 1.6e-5 falls outside that tolerance.
      if ((P-.95)*(P-.95) <= 0.000001)
        return 1.64485362695148;
      else if ((P-.99)*(P-.99) <= 0.000001)
        return 2.3263478740408363;
      else if ((P-.999)*(P-.999) <= 0.00001)
        return 3.0902323061686863;
      else if ((P-.9)*(P-.9) <= 0.00001)
        return 1.28155156554459;
      else if ((P-.8)*(P-.8) <= 0.00001)
        return 0.841621233572907;
      else if ((P-.975)*(P-.975) <= 0.00001)
        return 1.959963984077;
      else if ((P-.995)*(P-.995) <= 0.00001)
        return 2.575;
      else if (P >= .99)
        z = 2.34;
      else if (P >= .975)
        z = 1.9;
      else if (P >= .95)
        z = 1.645;
      else if (P >= .9)
        z = 1.28;
      else if (P >= .8)
        z = 0.84;
      else if (P >= .7)
        z = 0.525;
      else if (P >= .6)
        z = 0.255;
      else if (P >= .5)
        z = 0.0;
      // Newton's method starting from the table estimate
      double diff = 0;
      double delta = 0;
      // Same Newton step as findTFromP, with up to 100 iterations and a 1e-10 stopping tolerance.
      for (int i = 0; i < 100; i++) {
       delta = z;
       diff = findPFromZ(z)-P;
       z = z - diff/zIntegrand().cFunctionValue(z);
       if (Math.abs(z-delta) < .0000000001)
         break;
    }
    return z;
   }

    /**Creates the gamma function integrand x^(df-1)*exp(-x)
     * @param df Exponent parameter of the gamma function
     * @return Integrand for the gamma function
     */

    static CustomFunction gammaIntegrand(double df) {
      CustomFunction gammaintegrand = new CustomFunction();
      try {
        // A formula error is caught and ignored, so the function is returned whether or not
        // setFormula succeeded.
        gammaintegrand.setFormula("x^(" + Double.toString(df) + "- 1)*exp(-1*x)");
      }
      catch(Graphable_error e) {}
      return gammaintegrand;
  }


    static double getMax(double[] ar) {
        // Values at or below -999999999.0 never replace this starting value, and an empty array
        // returns it.
        double max = -999999999.0;
        for (int i = 0; i < ar.length; i++)
          if (ar[i] > max)
            max = ar[i];
        return max;
    }

    /**
     * Each term is divided by the length before adding, so the running sum stays near the mean's
     * size rather than growing to the full total. An empty array returns 0.0.
     */
    static double getMean(double[] ar) {
        double mean = 0.0;
        for (int i = 0; i < ar.length; i++)
          mean += ar[i]/ar.length;
        return mean;
    }

    static double getMin(double[] ar) {
        // Values at or above 999999999.0 never replace this starting value, and an empty array
        // returns it.
        double min = 999999999.0;
        for (int i = 0; i < ar.length; i++)
          if (ar[i] < min)
            min = ar[i];
        return min;
    }

    static double getPWithT(double mu, double[] ar) {
      double z = getZ(mu, ar);
      // The statistic from getZ is looked up in the t distribution with length-1 degrees of
      // freedom.
      return findPFromT(z, ar.length-1);
    }

    static double getPWithZ(double mu, double[] ar) {
      double z = getZ(mu, ar);
      return findPFromZ(z);
    }

    static double getPc(double p1, double p2, int n1, int n2) {
      double w1 = (double)n1/((double)n1+(double)n2);
      return w1*p1 + (1-w1)*p2;
    }

    static double getR(double[] ar1, double[] ar2) {

      // Sxy - n*xbar*ybar equals the sum of products of deviations from the means. ar1.length is
      // used for both arrays, so they must have the same length.
      double ssxy = (getSxy(ar1,ar2) - getMean(ar1)*getMean(ar2)*ar1.length);
      // Each square root holds a sum of squared deviations, so the quotient is the correlation
      // coefficient.
      double ssxx = Math.sqrt(getSxx(ar1) - ar1.length*getMean(ar1)*getMean(ar1))*
                    Math.sqrt(getSxx(ar2) - ar1.length*getMean(ar2)*getMean(ar2));
      return  ssxy/ssxx;
    }

    static double getSlope(double[] ar1, double[] ar2) {
      double ssxy = (getSxy(ar1,ar2) - getMean(ar1)*getMean(ar2)*ar1.length);
      // The slope is the sum of cross deviations divided by the sum of squared x deviations. Equal
      // x values make this 0, and the division gives infinity or NaN.
      double ssxx = (getSxx(ar1) - ar1.length*getMean(ar1)*getMean(ar1));
      return  ssxy/ssxx;
    }

    static double getSp2(double[] ar1, double[] ar2) {
      double s1 = getStandardDeviation(ar1);
      double n1 = ar1.length;
      double s2 = getStandardDeviation(ar2);
      double n2 = ar2.length;
      // The variances are weighted by their degrees of freedom n-1 over the total n1+n2-2. Two
      // arrays of length 1 divide by zero.
      return (Math.pow(s1,2)*(n1-1))/(n1+n2-2) +
                            (Math.pow(s2,2)*(n2-1))/(n1+n2-2);
    }

    static double getStandardDeviation(double[] ar) {
        double mean = getMean(ar);
        double sum = 0.0;
        for (int i = 0; i < ar.length; i++)
          sum += (ar[i] - mean)*(ar[i] - mean);
        // Sample standard deviation with divisor n-1. A single value gives 0/0, which is NaN.
        return Math.sqrt(sum/(ar.length-1));
    }

    static double getSxx(double[] ar) {
        double sum = 0.0;
        for (int i = 0; i < ar.length; i++)
          sum += ar[i]*ar[i];
        return sum;
    }

    static double getSxy(double[] ar1, double[] ar2) {
        double sum = 0.0;
        for (int i = 0; i < ar1.length; i++)
          sum += ar1[i]*ar2[i];
        return sum;
    }

    static double getSyy(double[] ar) {
        double sum = 0.0;
        for (int i = 0; i < ar.length; i++)
          sum += ar[i]*ar[i];
        return sum;
    }

    static double getYIntercept(double[] ar1, double[] ar2) {
      // The least squares line passes through the point (mean x, mean y).
      return getMean(ar2) - getSlope(ar1,ar2)*getMean(ar1);
    }

    static double getZ(double mu, double[] ar) {
        // This is (mean - mu) divided by the standard error s/sqrt(n).
        return ((getMean(ar)-mu)/(getStandardDeviation(ar)/Math.sqrt(ar.length)));
    }


    /**Integrates f from a to b with Simpson's rule over n intervals
     */
    static double simpson(double a, double b, int n, CustomFunction f) {
      // n should be even. The endpoints have weight 1, odd interior points weight 4 and even
      // interior points weight 2. For example, with n=4 the points a+h and a+3h get weight 4, a+2h
      // gets weight 2, and the sum is multiplied by h/3. When b < a, h is negative and the result
      // is the negative of the integral from b to a.
      double h = (b-a)/n;
      double s = 0.0;
      double s1 = 0.0;
      double s2 = 0.0;

      s = f.cFunctionValue(a) + f.cFunctionValue(b);
      for (int i=1; i < n/2; i++)
        s2 +=f.cFunctionValue(a+2*i*h);
      s2 *= 2;
      for (int i=1; i<=n/2; i++)
        s1 +=f.cFunctionValue(a+(2*i-1)*h);
      s1 *= 4;
      return h/3*(s+s1+s2);
    }

    /**Creates the density function of the Student's t distribution
     * @param df Degrees of freedom for the T distribution
     * @return Integrand for the Student's t distribution
     */

    static CustomFunction tIntegrand(double df) {
       // The density is built by the CustomFunction constructor from df alone; no formula string
       // is set here.
       return new CustomFunction(df);

  }

    /**Creates the density function of the standard normal distribution
     * @return Integrand for Normal distribution
     */
    static CustomFunction zIntegrand() {
      CustomFunction zintegrand = new CustomFunction();
      String zfuncString = "exp(-1*x*x/2)/sqrt(2.0*Pi)";
      try {
        // A formula error is caught and ignored here too, and the function is returned either way.
        zintegrand.setFormula(zfuncString);
      }
      catch(Graphable_error e) {}
      return zintegrand;
  }
}
