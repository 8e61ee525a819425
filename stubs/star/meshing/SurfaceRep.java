// Stands in for STAR-CCM+ (the host, which cannot be had here): a surface representation of the simulation's geometry.
package star.meshing;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.common.FeatureCurve;
import star.vis.Scene;

public class SurfaceRep extends NamedObject {

  public SurfaceRep(ClientServerObjectKey key) {
    super(key);
  }

  public SelectableCurveEditor startSelectableCurveEditor(Collection<FeatureCurve> curves, Scene scene) {
    return new SelectableCurveEditor(curves, scene);
  }

  public void stopSelectableCurveEditor(SelectableCurveEditor editor) {
    editor.stop();
  }
}
