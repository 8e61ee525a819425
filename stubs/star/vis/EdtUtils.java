// Stands in for STAR-CCM+ (the host, which cannot be had here): runs code on the Swing event thread.
package star.vis;

import javax.swing.SwingUtilities;

public class EdtUtils {

  public static void invokeLater(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }
}
