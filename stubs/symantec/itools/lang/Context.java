// Stand-in for the missing symantec.itools.lang.Context: it only keeps the applet handed to it.
package symantec.itools.lang;

import java.applet.Applet;

public class Context
{
  static Applet applet;

  public static void setApplet(Applet applet)
  {
    Context.applet = applet;
  }
}
