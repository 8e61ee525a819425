// Stands in for STAR-CCM+ (the host, which cannot be had here): box panels and struts of the standard spacing.
package star.base.neo;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class NeoGui {

  public static JPanel createVerticalBoxPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    return panel;
  }

  public static JPanel createHorizontalBoxPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    return panel;
  }

  public static Component minimumHorizontalStrut() {
    return Box.createHorizontalStrut(2);
  }

  public static Component relatedHorizontalStrut() {
    return Box.createHorizontalStrut(6);
  }

  public static Component unrelatedHorizontalStrut() {
    return Box.createHorizontalStrut(12);
  }

  public static Component unrelatedVerticalStrut() {
    return Box.createVerticalStrut(12);
  }
}
