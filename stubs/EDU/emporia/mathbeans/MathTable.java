// Stand-in for the missing EDU.emporia.mathbeans.MathTable, written from this project's callers:
// a scrolled table of x and y cells for data entry.
package EDU.emporia.mathbeans;

import EDU.emporia.mathtools.Point2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class MathTable extends JScrollPane
{
  JTable table = new JTable(new DefaultTableModel(new Object[] {"x", "y"}, 50));

  public MathTable()
  {
    setViewportView(table);
  }

  /**
   * The rows whose x and y cells both hold text, in row order; a cell still being edited counts.
   */
  public Point2D.Double[] getPoints()
  {
    if (table.isEditing())
    {
      table.getCellEditor().stopCellEditing();
    }
    List<Point2D.Double> points = new ArrayList<Point2D.Double>();
    for (int row = 0; row < table.getRowCount(); row++)
    {
      String x = cellText(row, 0);
      String y = cellText(row, 1);
      if (!x.isEmpty() && !y.isEmpty())
      {
        points.add(new Point2D.Double(Double.parseDouble(x), Double.parseDouble(y)));
      }
    }
    return points.toArray(new Point2D.Double[0]);
  }

  String cellText(int row, int column)
  {
    Object value = table.getValueAt(row, column);
    return value == null ? "" : value.toString().trim();
  }

  public void clearTable()
  {
    if (table.isEditing())
    {
      table.getCellEditor().cancelCellEditing();
    }
    for (int row = 0; row < table.getRowCount(); row++)
    {
      table.setValueAt(null, row, 0);
      table.setValueAt(null, row, 1);
    }
  }
}
