/*
 * Fits a least-squares line to the points typed into inputTable and shows the means, standard
 * deviations, r, the fitted line and the residual standard error Se in labels. The Calculate and
 * Clear buttons reach doCalculations and the clear handler through the SymAction listener that
 * init registers on both. The plot draws the points plus LS, a function object handed to the
 * grapher once in init, so each new formula set on LS changes the drawn line. When a value is
 * typed in cITextField, a prediction interval for y at that x is also shown. It uses a critical t
 * value that findT looks up for the level chosen in cComboBox.
 */
import EDU.emporia.mathbeans.MathGrapher;
import EDU.emporia.mathbeans.MathTable;
import EDU.emporia.mathbeans.SymbolicFunction;
import EDU.emporia.mathtools.Graphable_error;
import EDU.emporia.mathtools.Point2D;

import java.awt.Font;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import symantec.itools.lang.Context;

/**
 * Least Squares
 */
public class StatTest extends JApplet
{
  /**
   * Points read from the table by the latest calculation; these are also the points plotted.
   */
  Point2D.Double[] values;
  MathTable inputTable = new MathTable();
  JLabel xMeanLabel = new JLabel();
  JButton calculateButton = new JButton();
  JLabel yMeanLabel = new JLabel();
  JLabel xSDLabel = new JLabel();
  JLabel ySDLabel = new JLabel();
  JLabel rLabel = new JLabel();
  JLabel lineLabel = new JLabel();
  MathGrapher scatter = new MathGrapher();
  /**
   * The same object stays registered with scatter through setF, so the drawn line is changed by
   * setting its formula, not by assigning a new function.
   */
  SymbolicFunction LS = new SymbolicFunction();
  JButton clearButton = new JButton();
  JLabel sELabel = new JLabel();
  JLabel cICaptionLabel = new JLabel();
  /**
   * Blank text skips the interval; any other text is parsed as the x at which y is predicted.
   */
  JTextField cITextField = new JTextField();
  JLabel cILabel = new JLabel();
  JLabel ssXLabel = new JLabel();
  /**
   * Holds confidence levels as strings, added in init and parsed to an int before findT is called.
   */
  JComboBox cComboBox = new JComboBox();

  void calculateButton_actionPerformed(java.awt.event.ActionEvent event)
  {
    doCalculations();
  }

  /**
   * Resets the plot, the table, and the mean, SD, r and line labels; the Se, SSx and interval
   * labels keep their last text.
   */
  void clearButton_actionPerformed(java.awt.event.ActionEvent event)
  {
    scatter.removeAllPoints();
    inputTable.clearTable();
    xMeanLabel.setText("xMean:  ");
    yMeanLabel.setText("yMean:  ");
    xSDLabel.setText("xSD:  ");
    ySDLabel.setText("ySD:  ");
    rLabel.setText("r:  ");
    lineLabel.setText("");
    try
    {
      // A constant zero formula draws the line along y = 0; a formula error is ignored so the
      // graph is still redrawn.
      LS.setFormula("0");
    }
    catch (Graphable_error e)
    {
    }
    scatter.updateGraph();
  }

  void doCalculations()
  {
    values = inputTable.getPoints();
    double[] xs = new double[values.length];
    double[] ys = new double[values.length];
    for (int i = 0; i < xs.length; i++)
    {
      xs[i] = values[i].getX();
      ys[i] = values[i].getY();
    }
    double yIntercept = statUtil.getYIntercept(xs, ys);
    double slope = statUtil.getSlope(xs, ys);
    // Example: for points (0,0), (1,1), (2,0) with fitted intercept 1/3 and slope 0, the residuals
    // are -1/3, 2/3 and -1/3, their squares sum to 2/3, and Se = sqrt(2/3 / 1), about 0.8165.
    double Sum_e_2 = 0;
    for (int i = 0; i < ys.length; i++)
    {
      // Squared residual: the observed y minus the fitted value yIntercept + slope * x.
      Sum_e_2 += Math.pow(ys[i] - yIntercept - slope * xs[i], 2);
    }
    // Divides by n - 2, the residual degrees of freedom, so exactly two points give a zero
    // divisor.
    double Se = Math.sqrt(Sum_e_2 / (ys.length - 2));
    double xMin = statUtil.getMin(xs);
    double xMax = statUtil.getMax(xs);
    double yMin = statUtil.getMin(ys);
    double yMax = statUtil.getMax(ys);
    // Each axis is widened by 10% of the data range on both sides, so x from 0 to 10 gives an axis
    // from -1 to 11. If all x, or all y, are equal, the range is zero and min equals max.
    scatter.setXMin(1.1*xMin-0.1*xMax);
    scatter.setYMin(1.1*yMin-0.1*yMax);
    scatter.setXMax(1.1*xMax-0.1*xMin);
    scatter.setYMax(1.1*yMax-0.1*yMin);

    // Means are shown unrounded, while the other statistics below are rounded.
    xMeanLabel.setText("x-mean:  " + statUtil.getMean(xs));
    yMeanLabel.setText("y-mean:  " + statUtil.getMean(ys));
    // Rounding to five places: 1.234567 times 100000 rounds to 123457, and dividing by the double
    // 100000.0 gives 1.23457; dividing the long by a long would drop the decimals.
    xSDLabel.setText("x-SD:  " + Math.round(statUtil.getStandardDeviation(xs) * 100000) / 100000.0);
    rLabel.setText("r:  " + Math.round(statUtil.getR(xs, ys) * 100000) / 100000.0);
    ySDLabel.setText("y-SD:  " + Math.round(statUtil.getStandardDeviation(ys) * 100000) / 100000.0);
    // Coefficients are rounded to two places and joined with a plus sign, so a negative slope
    // prints as, for example, y = 1.5 + -0.25x.
    lineLabel.setText("y = " + Math.round(yIntercept * 100) / 100.0 + " + " + Math.round(slope * 100) / 100.0 + "x");
    sELabel.setText("Se = " + Math.round(Se * 100000) / 100000.0);
    // Points from any earlier run are removed before the current table points are added.
    scatter.removeAllPoints();
    for (int i = 0; i < values.length; i++)
    {
      scatter.addPoint(values[i]);
    }
    try
    {
      // The formula text is built from the unrounded coefficients; a Graphable_error from parsing
      // it is ignored.
      LS.setFormula(yIntercept + "+ x*" + slope);
    }
    catch (Graphable_error e)
    {
    }
    scatter.updateGraph();
    scatter.setXMin(1.1*xMin-0.1*xMax);
    scatter.setYMin(1.1*yMin-0.1*yMax);
    scatter.updateGraph();
    if (!"".equals(cITextField.getText()))
    {
      // Text that is not a number makes parseDouble throw NumberFormatException, which this method
      // does not catch.
      double xForConfInterval = Double.parseDouble(cITextField.getText());
      // Subtracting n times the squared mean turns getSxx's raw sum of x squared into the sum of
      // squared deviations about the mean. It is zero when all x are equal, and the division
      // below is then by zero.
      double SSx = statUtil.getSxx(xs) - xs.length * Math.pow(statUtil.getMean(xs), 2);
      ssXLabel.setText("SSx:  " + SSx);
      // The combo box holds only strings that findT has branches for. Any other level returns t =
      // 0 and a zero-width interval. Fewer than three points leave no degrees of freedom and no t.
      double t = xs.length > 2 ? findT(xs.length, Integer.parseInt(cComboBox.getSelectedItem().toString())) : Double.NaN;
      // Half-width t * Se * sqrt(1 + 1/n + (x0 - mean)^2 / SSx); the cast keeps 1/n from being
      // integer division, which would give 0. Example: n = 3, x0 at the mean, Se = 0.8165 and t =
      // 12.706 give 12.706 * 0.8165 * sqrt(4/3), about 11.98.
      double plusMinus = t * Se * Math.sqrt(1 + 1 / (double) xs.length + Math.pow((xForConfInterval - statUtil.getMean(xs)), 2) / SSx);
      // The interval is centred on the fitted line's value at the typed x.
      double yHat = yIntercept + xForConfInterval * slope;
      double low = yHat - plusMinus;
      double high = yHat + plusMinus;
      cILabel.setText("[" + Math.round(low * 100000) / 100000.0 + "," + Math.round(high * 100000) / 100000.0 + "]");
    }
  }

  // Critical t value for n - 2 degrees of freedom at the given confidence level
  double findT(int n, int confidenceLevel)
  {
    double answer = 0;
    // n is the number of points; each branch works with n - 2 degrees of freedom, looking up 1 to
    // 30 in tDF and using fixed values for larger counts.
    if (confidenceLevel == 95)
    {
      // Only indices 1 to 30 are read through tDF[n - 2]. Entries past 30 are never indexed,
      // because the bands below take more than 30 degrees of freedom first.
      double tDF[] = new double[40];
      tDF[1] = 12.706;
      tDF[2] = 4.303;
      tDF[3] = 3.182;
      tDF[4] = 2.776;
      tDF[5] = 2.571;
      tDF[6] = 2.447;
      tDF[7] = 2.365;
      tDF[8] = 2.306;
      tDF[9] = 2.262;
      tDF[10] = 2.228;
      tDF[11] = 2.201;
      tDF[12] = 2.179;
      tDF[13] = 2.160;
      tDF[14] = 2.145;
      tDF[15] = 2.131;
      tDF[16] = 2.120;
      tDF[17] = 2.110;
      tDF[18] = 2.101;
      tDF[19] = 2.093;
      tDF[20] = 2.086;
      tDF[21] = 2.080;
      tDF[22] = 2.074;
      tDF[23] = 2.069;
      tDF[24] = 2.064;
      tDF[25] = 2.060;
      tDF[26] = 2.056;
      tDF[27] = 2.052;
      tDF[28] = 2.048;
      tDF[29] = 2.045;
      tDF[30] = 2.042;
      tDF[31] = 2.030;
      tDF[32] = 2.021;
      tDF[33] = 2.014;
      tDF[34] = 2.009;
      tDF[35] = 2.004;
      tDF[36] = 2.000;
      tDF[37] = 1.987;
      tDF[38] = 1.980;
      tDF[39] = 1.960;
      // Bands are tested from the largest down, so the first match wins: n = 50 gives 48 degrees
      // of freedom, which passes the 45 test and yields 2.014.
      if (n - 2 > 120)
      {
        answer = 1.980;
      }
      else if (n - 2 > 90)
      {
        answer = 1.980;
      }
      else if (n - 2 > 60)
      {
        answer = 2.000;
      }
      else if (n - 2 > 55)
      {
        answer = 2.004;
      }
      else if (n - 2 > 50)
      {
        answer = 2.009;
      }
      else if (n - 2 > 45)
      {
        answer = 2.014;
      }
      else if (n - 2 > 40)
      {
        answer = 2.021;
      }
      else if (n - 2 > 35)
      {
        answer = 2.030;
      }
      else if (n - 2 > 30)
      {
        answer = 2.042;
      }
      else
      {
        // tDF[0] is never set, so n = 2 would return 0 here; doCalculations calls findT only with
        // more than two points.
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 80)
    {
      // As at 95%, only indices 1 to 30 are read; the value at 31 matches the band for 31 to 35
      // degrees of freedom.
      double tDF[] = new double[32];
      tDF[1] = 3.078;
      tDF[2] = 1.886;
      tDF[3] = 1.638;
      tDF[4] = 1.533;
      tDF[5] = 1.476;
      tDF[6] = 1.440;
      tDF[7] = 1.415;
      tDF[8] = 1.397;
      tDF[9] = 1.383;
      tDF[10] = 1.372;
      tDF[11] = 1.363;
      tDF[12] = 1.356;
      tDF[13] = 1.350;
      tDF[14] = 1.345;
      tDF[15] = 1.341;
      tDF[16] = 1.337;
      tDF[17] = 1.333;
      tDF[18] = 1.330;
      tDF[19] = 1.328;
      tDF[20] = 1.325;
      tDF[21] = 1.323;
      tDF[22] = 1.321;
      tDF[23] = 1.319;
      tDF[24] = 1.318;
      tDF[25] = 1.316;
      tDF[26] = 1.315;
      tDF[27] = 1.314;
      tDF[28] = 1.313;
      tDF[29] = 1.311;
      tDF[30] = 1.310;
      tDF[31] = 1.306;
      // Example: n = 100 gives 98 degrees of freedom, past 90 but not 120, so the result is 1.289.
      if (n - 2 > 120)
      {
        answer = 1.282;
      }
      else if (n - 2 > 90)
      {
        answer = 1.289;
      }
      else if (n - 2 > 60)
      {
        answer = 1.291;
      }
      else if (n - 2 > 55)
      {
        answer = 1.296;
      }
      else if (n - 2 > 50)
      {
        answer = 1.297;
      }
      else if (n - 2 > 45)
      {
        answer = 1.299;
      }
      else if (n - 2 > 40)
      {
        answer = 1.301;
      }
      else if (n - 2 > 35)
      {
        answer = 1.303;
      }
      else if (n - 2 > 30)
      {
        answer = 1.306;
      }
      else
      {
        // Up to 30 degrees of freedom the table gives the value directly, so n = 12 gives tDF[10]
        // = 1.372.
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 90)
    {
      // Same layout as the 80% branch: a table for 1 to 30 degrees of freedom, then bands for
      // larger counts.
      double tDF[] = new double[32];
      tDF[1] = 6.314;
      tDF[2] = 2.920;
      tDF[3] = 2.353;
      tDF[4] = 2.132;
      tDF[5] = 2.015;
      tDF[6] = 1.943;
      tDF[7] = 1.895;
      tDF[8] = 1.860;
      tDF[9] = 1.833;
      tDF[10] = 1.812;
      tDF[11] = 1.796;
      tDF[12] = 1.782;
      tDF[13] = 1.771;
      tDF[14] = 1.761;
      tDF[15] = 1.753;
      tDF[16] = 1.746;
      tDF[17] = 1.740;
      tDF[18] = 1.734;
      tDF[19] = 1.729;
      tDF[20] = 1.725;
      tDF[21] = 1.721;
      tDF[22] = 1.717;
      tDF[23] = 1.714;
      tDF[24] = 1.711;
      tDF[25] = 1.708;
      tDF[26] = 1.706;
      tDF[27] = 1.703;
      tDF[28] = 1.701;
      tDF[29] = 1.699;
      tDF[30] = 1.697;
      tDF[31] = 1.690;
      if (n - 2 > 120)
      {
        answer = 1.645;
      }
      else if (n - 2 > 90)
      {
        answer = 1.658;
      }
      else if (n - 2 > 60)
      {
        answer = 1.662;
      }
      else if (n - 2 > 55)
      {
        answer = 1.671;
      }
      else if (n - 2 > 50)
      {
        answer = 1.673;
      }
      else if (n - 2 > 45)
      {
        answer = 1.676;
      }
      else if (n - 2 > 40)
      {
        answer = 1.679;
      }
      else if (n - 2 > 35)
      {
        answer = 1.684;
      }
      else if (n - 2 > 30)
      {
        answer = 1.690;
      }
      else
      {
        // For n = 5, three degrees of freedom give 2.353.
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 75)
    {
      // Same layout as the other branches, with the 75% values.
      double tDF[] = new double[32];
      tDF[1] = 2.414;
      tDF[2] = 1.604;
      tDF[3] = 1.423;
      tDF[4] = 1.344;
      tDF[5] = 1.301;
      tDF[6] = 1.273;
      tDF[7] = 1.254;
      tDF[8] = 1.240;
      tDF[9] = 1.230;
      tDF[10] = 1.221;
      tDF[11] = 1.214;
      tDF[12] = 1.209;
      tDF[13] = 1.204;
      tDF[14] = 1.200;
      tDF[15] = 1.197;
      tDF[16] = 1.194;
      tDF[17] = 1.191;
      tDF[18] = 1.189;
      tDF[19] = 1.187;
      tDF[20] = 1.185;
      tDF[21] = 1.183;
      tDF[22] = 1.182;
      tDF[23] = 1.180;
      tDF[24] = 1.179;
      tDF[25] = 1.178;
      tDF[26] = 1.177;
      tDF[27] = 1.176;
      tDF[28] = 1.175;
      tDF[29] = 1.174;
      tDF[30] = 1.173;
      tDF[31] = 1.170;
      if (n - 2 > 120)
      {
        answer = 1.150;
      }
      else if (n - 2 > 90)
      {
        answer = 1.156;
      }
      else if (n - 2 > 60)
      {
        answer = 1.158;
      }
      else if (n - 2 > 55)
      {
        answer = 1.162;
      }
      else if (n - 2 > 50)
      {
        answer = 1.163;
      }
      else if (n - 2 > 45)
      {
        answer = 1.164;
      }
      else if (n - 2 > 40)
      {
        answer = 1.165;
      }
      else if (n - 2 > 35)
      {
        answer = 1.167;
      }
      else if (n - 2 > 30)
      {
        answer = 1.170;
      }
      else
      {
        // For n = 32, thirty degrees of freedom is the last table entry, 1.173; n = 33 falls into
        // the band past 30 and gives 1.170.
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 85)
    {
      // Same layout again, with the 85% values.
      double tDF[] = new double[32];
      tDF[1] = 4.165;
      tDF[2] = 2.282;
      tDF[3] = 1.924;
      tDF[4] = 1.778;
      tDF[5] = 1.699;
      tDF[6] = 1.650;
      tDF[7] = 1.617;
      tDF[8] = 1.592;
      tDF[9] = 1.574;
      tDF[10] = 1.559;
      tDF[11] = 1.548;
      tDF[12] = 1.538;
      tDF[13] = 1.530;
      tDF[14] = 1.523;
      tDF[15] = 1.517;
      tDF[16] = 1.512;
      tDF[17] = 1.508;
      tDF[18] = 1.504;
      tDF[19] = 1.500;
      tDF[20] = 1.497;
      tDF[21] = 1.494;
      tDF[22] = 1.492;
      tDF[23] = 1.489;
      tDF[24] = 1.487;
      tDF[25] = 1.485;
      tDF[26] = 1.483;
      tDF[27] = 1.482;
      tDF[28] = 1.480;
      tDF[29] = 1.479;
      tDF[30] = 1.477;
      tDF[31] = 1.472;
      if (n - 2 > 120)
      {
        answer = 1.440;
      }
      else if (n - 2 > 90)
      {
        answer = 1.449;
      }
      else if (n - 2 > 60)
      {
        answer = 1.452;
      }
      else if (n - 2 > 55)
      {
        answer = 1.458;
      }
      else if (n - 2 > 50)
      {
        answer = 1.460;
      }
      else if (n - 2 > 45)
      {
        answer = 1.462;
      }
      else if (n - 2 > 40)
      {
        answer = 1.465;
      }
      else if (n - 2 > 35)
      {
        answer = 1.468;
      }
      else if (n - 2 > 30)
      {
        answer = 1.472;
      }
      else
      {
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 99)
    {
      // The 99% table starts at 63.657 for one degree of freedom, so intervals from three points
      // come out very wide.
      double tDF[] = new double[32];
      tDF[1] = 63.657;
      tDF[2] = 9.925;
      tDF[3] = 5.841;
      tDF[4] = 4.604;
      tDF[5] = 4.032;
      tDF[6] = 3.707;
      tDF[7] = 3.499;
      tDF[8] = 3.355;
      tDF[9] = 3.250;
      tDF[10] = 3.169;
      tDF[11] = 3.106;
      tDF[12] = 3.055;
      tDF[13] = 3.012;
      tDF[14] = 2.977;
      tDF[15] = 2.947;
      tDF[16] = 2.921;
      tDF[17] = 2.898;
      tDF[18] = 2.878;
      tDF[19] = 2.861;
      tDF[20] = 2.845;
      tDF[21] = 2.831;
      tDF[22] = 2.819;
      tDF[23] = 2.807;
      tDF[24] = 2.797;
      tDF[25] = 2.787;
      tDF[26] = 2.779;
      tDF[27] = 2.771;
      tDF[28] = 2.763;
      tDF[29] = 2.756;
      tDF[30] = 2.750;
      tDF[31] = 2.724;
      if (n - 2 > 120)
      {
        answer = 2.580;
      }
      else if (n - 2 > 90)
      {
        answer = 2.617;
      }
      else if (n - 2 > 60)
      {
        answer = 2.632;
      }
      else if (n - 2 > 55)
      {
        answer = 2.660;
      }
      else if (n - 2 > 50)
      {
        answer = 2.668;
      }
      else if (n - 2 > 45)
      {
        answer = 2.678;
      }
      else if (n - 2 > 40)
      {
        answer = 2.690;
      }
      else if (n - 2 > 35)
      {
        answer = 2.704;
      }
      else if (n - 2 > 30)
      {
        // 31 to 35 degrees of freedom use 2.724, the same as tDF[31].
        answer = 2.724;
      }
      else
      {
        answer = tDF[n - 2];
      }
    }
    else if (confidenceLevel == 98)
    {
      // Same layout, with the 98% values.
      double tDF[] = new double[32];
      tDF[1] = 31.821;
      tDF[2] = 6.965;
      tDF[3] = 4.541;
      tDF[4] = 3.747;
      tDF[5] = 3.365;
      tDF[6] = 3.143;
      tDF[7] = 2.998;
      tDF[8] = 2.896;
      tDF[9] = 2.821;
      tDF[10] = 2.764;
      tDF[11] = 2.718;
      tDF[12] = 2.681;
      tDF[13] = 2.650;
      tDF[14] = 2.624;
      tDF[15] = 2.602;
      tDF[16] = 2.583;
      tDF[17] = 2.567;
      tDF[18] = 2.552;
      tDF[19] = 2.539;
      tDF[20] = 2.528;
      tDF[21] = 2.518;
      tDF[22] = 2.508;
      tDF[23] = 2.500;
      tDF[24] = 2.492;
      tDF[25] = 2.485;
      tDF[26] = 2.479;
      tDF[27] = 2.473;
      tDF[28] = 2.467;
      tDF[29] = 2.462;
      tDF[30] = 2.457;
      tDF[31] = 2.438;
      if (n - 2 > 120)
      {
        answer = 2.326;
      }
      else if (n - 2 > 90)
      {
        answer = 2.358;
      }
      else if (n - 2 > 60)
      {
        answer = 2.369;
      }
      else if (n - 2 > 55)
      {
        answer = 2.390;
      }
      else if (n - 2 > 50)
      {
        answer = 2.396;
      }
      else if (n - 2 > 45)
      {
        answer = 2.403;
      }
      else if (n - 2 > 40)
      {
        answer = 2.412;
      }
      else if (n - 2 > 35)
      {
        // n = 40 gives 38 degrees of freedom, past 35, so the result is 2.423.
        answer = 2.423;
      }
      else if (n - 2 > 30)
      {
        answer = 2.438;
      }
      else
      {
        answer = tDF[n - 2];
      }
    }
    // Within a matching level, its if-else chain assigns answer exactly once.
    return answer;
  }

  /**
   * Initialize the applet
   */
  public void init()
  {
    Context.setApplet(this);
	getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
    // With a null layout nothing is arranged automatically; each component below is placed by
    // setBounds in pixels within the 608 by 365 area.
    getContentPane().setLayout(null);
    getContentPane().setBackground(java.awt.Color.orange);
    setSize(608,365);
    getContentPane().add(inputTable);
    inputTable.setBounds(24,24,97,174);
    // These starting texts differ from those the Clear handler writes, for example x-Mean: here
    // and xMean: there.
    xMeanLabel.setText("x-Mean:");
    getContentPane().add(xMeanLabel);
    xMeanLabel.setForeground(java.awt.Color.red);
    xMeanLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    xMeanLabel.setBounds(144,12,192,36);
    calculateButton.setText("Calculate");
    calculateButton.setActionCommand("Calculate");
    getContentPane().add(calculateButton);
    calculateButton.setBackground(java.awt.Color.pink);
    calculateButton.setFont(new Font("Dialog", Font.BOLD, 16));
    calculateButton.setBounds(12,252,136,48);
    yMeanLabel.setText("y-Mean:");
    getContentPane().add(yMeanLabel);
    yMeanLabel.setForeground(java.awt.Color.blue);
    yMeanLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    yMeanLabel.setBounds(144,48,192,36);
    xSDLabel.setText("x-SD:");
    getContentPane().add(xSDLabel);
    xSDLabel.setBackground(new java.awt.Color(204,204,204));
    xSDLabel.setForeground(java.awt.Color.red);
    xSDLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    xSDLabel.setBounds(144,80,209,36);
    ySDLabel.setText("y-SD:");
    getContentPane().add(ySDLabel);
    ySDLabel.setBackground(new java.awt.Color(204,204,204));
    ySDLabel.setForeground(java.awt.Color.blue);
    ySDLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    ySDLabel.setBounds(144,112,209,36);
    rLabel.setText("r:");
    getContentPane().add(rLabel);
    rLabel.setForeground(new java.awt.Color(0,128,0));
    rLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    rLabel.setBounds(144,144,242,36);
    lineLabel.setText("Least Squares:");
    getContentPane().add(lineLabel);
    lineLabel.setForeground(java.awt.Color.black);
    lineLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    lineLabel.setBounds(144,180,271,36);
    scatter.setTitle("y=0");
    scatter.setMessage("(0, 0)");
    // Links LS to the grapher once; doCalculations and the Clear handler then only change its
    // formula.
    scatter.setF(LS);
    scatter.setLayout(null);
    getContentPane().add(scatter);
    scatter.setBackground(java.awt.Color.lightGray);
	scatter.setFont(new Font("Serif", Font.PLAIN, 10));
    scatter.setBounds(348,12,249,283);
    clearButton.setText("Clear");
    clearButton.setActionCommand("Clear");
    getContentPane().add(clearButton);
    clearButton.setFont(new Font("Dialog", Font.BOLD, 16));
    clearButton.setBounds(24,204,107,36);
    sELabel.setText("Se:");
    getContentPane().add(sELabel);
    sELabel.setFont(new Font("Dialog", Font.BOLD, 14));
    sELabel.setBounds(144,216,180,36);
    // The caption starts where the combo box ends, so the chosen level reads in front of it, as in
    // 95 % Confidence Interval.
    cICaptionLabel.setText("% Confidence Interval for y at x  =  ");
    getContentPane().add(cICaptionLabel);
    cICaptionLabel.setBackground(java.awt.Color.black);
    cICaptionLabel.setForeground(java.awt.Color.black);
    cICaptionLabel.setFont(new Font("Dialog", Font.BOLD, 14));
    cICaptionLabel.setBounds(72,312,252,39);
    // The field and the result label continue the same row to the right of the caption.
    getContentPane().add(cITextField);
    cITextField.setBounds(312,312,48,37);
    getContentPane().add(cILabel);
    cILabel.setBounds(372,312,228,36);
    ssXLabel.setText("SSx:");
    getContentPane().add(ssXLabel);
    ssXLabel.setBackground(new java.awt.Color(204,204,204));
    ssXLabel.setForeground(java.awt.Color.magenta);
    ssXLabel.setBounds(156,264,181,32);
    getContentPane().add(cComboBox);
    cComboBox.setBounds(12,312,60,42);
    // One listener serves both buttons and dispatches by event source.
    SymAction lSymAction = new SymAction();
    calculateButton.addActionListener(lSymAction);
    clearButton.addActionListener(lSymAction);
    // The first item added becomes the initial selection, so 99 is the default level.
    cComboBox.addItem("99");
    cComboBox.addItem("98");
    cComboBox.addItem("95");
    cComboBox.addItem("90");
    cComboBox.addItem("85");
    cComboBox.addItem("80");
    cComboBox.addItem("75");
  }

  /**
   * Routes action events from the two buttons to their handlers; events from any other source are
   * ignored.
   */
  class SymAction
      implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      // Sources are compared by reference against the outer applet's buttons.
      if (object == StatTest.this.calculateButton)
      {
        calculateButton_actionPerformed(event);
      }
      else if (object == StatTest.this.clearButton)
      {
        clearButton_actionPerformed(event);
      }
    }

  }
}
