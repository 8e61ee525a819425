// Stands in for STAR-CCM+ (the host, which cannot be had here): picks the part drawn at a point of the scene view.
package star.vis.scenegraph;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import star.base.neo.ClientServerObject;
import star.base.neo.NamedObject;
import star.meshing.SurfaceRep;
import star.vis.Scene;

public class SelectTool {

  private final Scene _scene;

  SelectTool(Scene scene) {
    _scene = scene;
  }

  /** The part drawn at (x, y), or null. */
  public PickResult pickNode(int x, int y) {
    return pick(x, y, _scene.getPartLayout().keySet());
  }

  /** The part of the pick list drawn at (x, y), or null; the boxes are drawn whole, so no tolerance is added. */
  public PickResult pickCell(int x, int y, double tolerance, Collection<? extends NamedObject> pickList) {
    return pick(x, y, pickList);
  }

  public static List<NamedObject> getPickList(Collection<? extends NamedObject> parts, SurfaceRep rep) {
    return new ArrayList<>(parts);
  }

  private PickResult pick(int x, int y, Collection<? extends NamedObject> candidates) {
    for (Map.Entry<NamedObject, Rectangle> e : _scene.getPartLayout().entrySet()) {
      if (candidates.contains(e.getKey()) && e.getValue().contains(x, y)) {
        return new PickResult(e.getKey());
      }
    }
    return null;
  }

  public static class PickResult {

    private final ClientServerObject _object;

    PickResult(ClientServerObject object) {
      _object = object;
    }

    public ClientServerObject getClientServerObject() {
      return _object;
    }
  }
}
