/*
 * Checks statUtil's normal and Student t probabilities and quantiles, its one-sample z and t
 * statistics, and its confidence bounds for means, paired and two-sample differences and
 * proportions, each against numbers worked by hand. Every interval call passes 0.975, the
 * upper-tail probability for a two-sided 95% level, and the expected bounds use the matching 1.96
 * or t value.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The static helpers, against values worked out by hand with table t and z values. */
class statUtilTest
{
  // mean 5.0, standard deviation sqrt(2.9 / 4), standard error 0.380789
  static final double[] SAMPLE = {4.1, 5.2, 6.3, 5.0, 4.4};

  @Test
  void normalProbabilitiesAndQuantiles()
  {
    assertEquals(0.975, statUtil.findPFromZ(1.96), 1e-4);
    assertEquals(1.959963984077, statUtil.findZFromP(0.975), 1e-12);
    assertEquals(1.4758, statUtil.findZFromP(0.93), 1e-3);
  }

  @Test
  void studentTProbabilitiesAndQuantiles()
  {
    // With one degree of freedom t follows the Cauchy law, so P(T <= 1) = 0.5 + atan(1) / pi =
    // 0.75 exactly.
    assertEquals(0.75, statUtil.findPFromT(1.0, 1), 1e-4);
    assertEquals(2.776, statUtil.findTFromP(0.975, 4), 2e-3);
    // This is compared with no tolerance, so at 200 degrees of freedom findTFromP must return
    // exactly the normal quantile.
    assertEquals(statUtil.findZFromP(0.975), statUtil.findTFromP(0.975, 200));
  }

  @Test
  void pValuesForOneSample()
  {
    // z = 0.5 / 0.380789 = 1.31306
    assertEquals(1.31306, statUtil.getZ(4.5, SAMPLE), 1e-5);
    assertEquals(0.90542, statUtil.getPWithZ(4.5, SAMPLE), 1e-4);
    // The same statistic read from Student t gives a lower cumulative probability than the
    // normal's 0.90542, since t's tails are heavier.
    assertEquals(0.87029, statUtil.getPWithT(4.5, SAMPLE), 1e-4);
  }

  @Test
  void intervalsForMeans()
  {
    // 5.0 -+ 2.776 * 0.380789, with n - 1 = 4 degrees of freedom
    assertEquals(3.9429, statUtil.CIForMeanLowerBound(SAMPLE, 0.975), 1e-3);
    assertEquals(6.0571, statUtil.CIForMeanUpperBound(SAMPLE, 0.975), 1e-3);
    // After minus before is SAMPLE itself, so the paired interval must equal the one-sample
    // interval above.
    double[] after = {5.1, 6.2, 7.3, 6.0, 5.4};
    double[] before = {1, 1, 1, 1, 1};
    assertEquals(3.9429, statUtil.CIForPairedDataLowerBound(after, before, 0.975), 1e-3);
    assertEquals(6.0571, statUtil.CIForPairedDataUpperBound(after, before, 0.975), 1e-3);

    // means 4 and 2, variances 4 and 2/3, t = 2.571 with 5 degrees of freedom
    double[] a = {2, 4, 6};
    double[] b = {1, 3, 2, 2};
    // sp2 = (2 * 4 + 3 * 2/3) / 5 = 2; 2 -+ 2.571 * sqrt(2 * (1/3 + 1/4))
    assertEquals(2.0, statUtil.getSp2(a, b), 1e-12);
    assertEquals(-0.777, statUtil.CIForPooledDiffLowerBound(a, b, 0.975), 2e-3);
    assertEquals(4.777, statUtil.CIForPooledDiffUppeBound(a, b, 0.975), 2e-3);
    // 2 -+ 2.571 * sqrt(4/3 + (2/3)/4)
    assertEquals(-1.1488, statUtil.CIForDiffBetweenLargeSampleIndependentMeansLowerBound(a, b, 0.975), 2e-3);
    assertEquals(5.1488, statUtil.CIForDiffBetweenLargeSampleIndependentMeansUpperBound(a, b, 0.975), 2e-3);
  }

  @Test
  void intervalsForProportions()
  {
    // 0.4 -+ 1.95996 * sqrt(0.24 / 100)
    assertEquals(0.30398, statUtil.CIForProportionLowerBound(0.4, 100, 0.975), 1e-5);
    assertEquals(0.49602, statUtil.CIForProportionUpperBound(0.4, 100, 0.975), 1e-5);
    // 0.2 -+ 1.95996 * sqrt(0.25 / 100 + 0.21 / 300)
    assertEquals(0.08913, statUtil.CIForDiffProportionsLowerBound(0.5, 0.3, 100, 300, 0.975), 1e-5);
    assertEquals(0.31087, statUtil.CIForDiffProportionsUpperBound(0.5, 0.3, 100, 300, 0.975), 1e-5);
    // (100 * 0.5 + 300 * 0.3) / 400
    assertEquals(0.35, statUtil.getPc(0.5, 0.3, 100, 300), 1e-12);
  }
}
