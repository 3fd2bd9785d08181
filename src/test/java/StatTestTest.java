/*
 * Drives a freshly initialised StatTest through its buttons as a user would, and checks the
 * labels, the fitted function LS and the scatter plot against values worked by hand for four typed
 * points. Other tests add a typed x and confidence level for the interval, and check that Clear
 * undoes it all.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The applet's jobs, through StatTest as its init() builds it. */
class StatTestTest
{
  StatTest applet;

  @BeforeEach
  void start()
  {
    applet = new StatTest();
    applet.init();
  }

  /** Types (1,2) (2,3) (3,5) (4,6); the last y is still in the cell editor when Calculate is clicked. */
  void enterPoints()
  {
    JTable table = (JTable) applet.inputTable.getViewport().getView();
    String[][] rows = {{"1", "2"}, {"2", "3"}, {"3", "5"}, {"4", ""}};
    for (int row = 0; row < rows.length; row++)
    {
      table.setValueAt(rows[row][0], row, 0);
      table.setValueAt(rows[row][1], row, 1);
    }
    // The 6 goes only into the open cell editor, not the table model, so the expected results hold
    // only if Calculate commits or reads the pending edit.
    table.editCellAt(3, 1);
    ((JTextField) table.getEditorComponent()).setText("6");
  }

  @Test
  void fitShowsStatisticsAndLine()
  {
    enterPoints();
    applet.calculateButton.doClick();
    // Sxx = 5, Syy = 10 and Sxy = 7 give SDs sqrt(5/3) and sqrt(10/3), slope 1.4 and intercept 4 -
    // 1.4 * 2.5 = 0.5, with r = 7 / sqrt(50); residuals 0.1, -0.3, 0.3, -0.1 give Se = sqrt(0.2 /
    // 2).
    assertEquals("x-mean:  2.5", applet.xMeanLabel.getText());
    assertEquals("y-mean:  4.0", applet.yMeanLabel.getText());
    assertEquals("x-SD:  1.29099", applet.xSDLabel.getText());
    assertEquals("y-SD:  1.82574", applet.ySDLabel.getText());
    assertEquals("r:  0.98995", applet.rLabel.getText());
    assertEquals("y = 0.5 + 1.4x", applet.lineLabel.getText());
    assertEquals("Se = 0.31623", applet.sELabel.getText());
    assertEquals(14.5, applet.LS.functionValue(10), 1e-9);
    assertEquals(4, applet.scatter.points.size());
    // 0.7 and 6.4 are the data range widened by a tenth of its span: 1 - 0.3 and 6 + 0.4.
    assertEquals(0.7, applet.scatter.xMin, 1e-9);
    assertEquals(6.4, applet.scatter.yMax, 1e-9);
  }

  @Test
  void intervalForYAtTypedX()
  {
    enterPoints();
    applet.calculateButton.doClick();
    assertEquals("", applet.cILabel.getText());
    assertEquals("SSx:", applet.ssXLabel.getText());

    applet.cITextField.setText("3");
    applet.cComboBox.setSelectedItem("95");
    applet.calculateButton.doClick();
    assertEquals("SSx:  5.0", applet.ssXLabel.getText());
    // 4.7 -+ 4.303 * sqrt(0.1) * sqrt(1 + 1/4 + 0.25/5)
    assertEquals("[3.14853,6.25147]", applet.cILabel.getText());
  }

  @Test
  void clearResetsTableLabelsAndLine()
  {
    enterPoints();
    applet.calculateButton.doClick();
    applet.clearButton.doClick();
    assertEquals(0, applet.inputTable.getPoints().length);
    assertEquals(0, applet.scatter.points.size());
    assertEquals("xMean:  ", applet.xMeanLabel.getText());
    assertEquals("r:  ", applet.rLabel.getText());
    assertEquals("", applet.lineLabel.getText());
    assertEquals(0, applet.LS.functionValue(3));
  }
}
