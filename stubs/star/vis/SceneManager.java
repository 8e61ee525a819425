// Stands in for STAR-CCM+ (the host, which cannot be had here): the scenes of a simulation.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SceneManager extends ClientServerObjectManager {

  private final HighlightManager _highlightManager = new HighlightManager();

  public SceneManager(ClientServerObjectKey key) {
    super(key);
  }

  public HighlightManager getHighlightManager() {
    return _highlightManager;
  }

  /** Keeps the scene that tree selections highlight in. */
  public static class HighlightManager {

    private Scene _selectionScene;

    public Scene getSelectionScene() {
      return _selectionScene;
    }

    public void setSelectionScene(Scene scene) {
      _selectionScene = scene;
    }
  }
}
