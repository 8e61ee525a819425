// Stands in for STAR-CCM+ (the host, which cannot be had here): a simulation: its regions, representations and scenes.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NamedObject;
import star.base.neo.NeoSubject;
import star.base.neo.ObjectRegistry;
import star.meshing.SurfaceRep;
import star.vis.SceneManager;

public class Simulation extends NamedObject {

  private final NeoSubject _selectedObservable = new NeoSubject();

  public Simulation(ClientServerObjectKey key) {
    super(key);
  }

  /** A new simulation of its own registry. */
  public static Simulation create(String name) {
    ClientServerObjectKey key = new ObjectRegistry().createKey(Simulation.class, null, null);
    key.put("PresentationName", name);
    return (Simulation) key.getObject();
  }

  public NeoSubject getSelectedObservable() {
    return _selectedObservable;
  }

  public ClientServerObjectManager getRegionManager() {
    return (ClientServerObjectManager) child("Regions", ClientServerObjectManager.class);
  }

  public SceneManager getSceneManager() {
    return (SceneManager) child("Scenes", SceneManager.class);
  }

  public RepresentationManager getRepresentationManager() {
    return (RepresentationManager) child("Representations", RepresentationManager.class);
  }

  public static class RepresentationManager extends ClientServerObjectManager {

    public RepresentationManager(ClientServerObjectKey key) {
      super(key);
    }

    public SurfaceRep getSingleSurfaceRep() {
      SurfaceRep rep = (SurfaceRep) getObject("Single Surface");
      return rep != null ? rep : create(SurfaceRep.class, "Single Surface");
    }
  }
}
