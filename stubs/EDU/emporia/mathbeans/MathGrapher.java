// Stand-in for the missing EDU.emporia.mathbeans.MathGrapher, written from this project's callers:
// a panel that draws a title, a message, the axes, points and a function over a window of x and y.
package EDU.emporia.mathbeans;

import EDU.emporia.mathtools.Point2D;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class MathGrapher extends JPanel
{
  String title = "";
  String message = "";
  SymbolicFunction f;
  // The points and the window are public for the tests to read.
  public List<Point2D.Double> points = new ArrayList<Point2D.Double>();
  public double xMin = -10;
  public double xMax = 10;
  public double yMin = -10;
  public double yMax = 10;

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void setF(SymbolicFunction f)
  {
    this.f = f;
  }

  public void addPoint(Point2D.Double point)
  {
    points.add(point);
  }

  public void removeAllPoints()
  {
    points.clear();
  }

  public void setXMin(double xMin)
  {
    this.xMin = xMin;
  }

  public void setXMax(double xMax)
  {
    this.xMax = xMax;
  }

  public void setYMin(double yMin)
  {
    this.yMin = yMin;
  }

  public void setYMax(double yMax)
  {
    this.yMax = yMax;
  }

  public void updateGraph()
  {
    repaint();
  }

  int screenX(double x)
  {
    return (int) Math.round((x - xMin) / (xMax - xMin) * getWidth());
  }

  int screenY(double y)
  {
    return (int) Math.round((yMax - y) / (yMax - yMin) * getHeight());
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    g.setColor(Color.black);
    if (xMin <= 0 && 0 <= xMax)
    {
      g.drawLine(screenX(0), 0, screenX(0), getHeight());
    }
    if (yMin <= 0 && 0 <= yMax)
    {
      g.drawLine(0, screenY(0), getWidth(), screenY(0));
    }
    g.drawString(title, 4, g.getFontMetrics().getAscent() + 2);
    g.drawString(message, 4, getHeight() - 4);
    g.setColor(Color.red);
    for (Point2D.Double point : points)
    {
      g.fillOval(screenX(point.getX()) - 3, screenY(point.getY()) - 3, 7, 7);
    }
    if (f != null)
    {
      g.setColor(Color.blue);
      int previousY = screenY(f.functionValue(xMin));
      for (int px = 1; px <= getWidth(); px++)
      {
        int y = screenY(f.functionValue(xMin + px * (xMax - xMin) / getWidth()));
        g.drawLine(px - 1, previousY, px, y);
        previousY = y;
      }
    }
  }
}
