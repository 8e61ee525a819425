// Stands in for STAR-CCM+ (the host, which cannot be had here): the drawn side of a scene.
package star.vis.scenegraph;

import star.vis.Scene;

public class DrawableScene {

  private final SelectTool _selectTool;

  public DrawableScene(Scene scene) {
    _selectTool = new SelectTool(scene);
  }

  public SelectTool getSelectTool() {
    return _selectTool;
  }
}
