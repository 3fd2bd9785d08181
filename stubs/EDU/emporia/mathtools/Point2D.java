// Stand-in for the missing EDU.emporia.mathtools.Point2D, written from this project's callers:
// only the nested Point2D.Double, a point with getX() and getY().
package EDU.emporia.mathtools;

public class Point2D
{
  public static class Double extends java.awt.geom.Point2D.Double
  {
    public Double(double x, double y)
    {
      super(x, y);
    }
  }
}
