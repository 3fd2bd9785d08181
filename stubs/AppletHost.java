// Stand-in for the applet host (browser plug-in or applet viewer), which Java 17 no longer has:
// it puts StatTest in a window of the applet's size, calls init() and start() and shows it.
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost
{
  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(() -> {
      StatTest applet = new StatTest();
      applet.setPreferredSize(new Dimension(608, 365));
      JFrame frame = new JFrame("StatTest");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(applet);
      frame.pack();
      applet.init();
      applet.start();
      frame.setVisible(true);
    });
  }
}
