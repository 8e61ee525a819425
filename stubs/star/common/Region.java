// Stands in for STAR-CCM+ (the host, which cannot be had here): a region with its boundaries, feature curves and mesh values.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NamedObject;
import star.meshing.MeshValueManager;

public class Region extends NamedObject {

  public Region(ClientServerObjectKey key) {
    super(key);
  }

  public BoundaryManager getBoundaryManager() {
    return (BoundaryManager) child("Boundaries", BoundaryManager.class);
  }

  public FeatureCurveManager getFeatureCurveManager() {
    return (FeatureCurveManager) child("FeatureCurves", FeatureCurveManager.class);
  }

  public MeshValueManager getMeshValueManager() {
    return (MeshValueManager) child("MeshValues", MeshValueManager.class);
  }

  public Simulation getSimulation() {
    return (Simulation) getParent().getParent();
  }

  public static class BoundaryManager extends ClientServerObjectManager {

    public BoundaryManager(ClientServerObjectKey key) {
      super(key);
    }

    @SuppressWarnings("unchecked")
    public Collection<Boundary> getBoundaries() {
      return (Collection) getObjects();
    }
  }

  public static class FeatureCurveManager extends ClientServerObjectManager {

    public FeatureCurveManager(ClientServerObjectKey key) {
      super(key);
    }

    @SuppressWarnings("unchecked")
    public Collection<FeatureCurve> getFeatureCurves() {
      return (Collection) getObjects();
    }
  }
}
