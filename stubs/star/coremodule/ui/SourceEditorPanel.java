// Stands in for STAR-CCM+ (the host, which cannot be had here): a panel shown in a scene's widget area.
package star.coremodule.ui;

import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;
import star.vis.Scene;

public abstract class SourceEditorPanel extends JPanel {

  protected Scene _scene;
  private String _title;

  public String getTitle() {
    return _title;
  }

  public void setTitle(String title) {
    _title = title;
  }

  public void setScene(Scene scene) {
    _scene = scene;
  }

  public abstract void update(SimulationProcessObject simulationProcessObject);

  public abstract void onApply();

  public abstract void onClose();
}
