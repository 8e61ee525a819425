// Stands in for STAR-CCM+ (the host, which cannot be had here): the displayers of a scene.
package star.vis;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NamedObject;

public class DisplayerManager extends ClientServerObjectManager {

  public DisplayerManager(ClientServerObjectKey key) {
    super(key);
  }

  public Collection<NamedObject> getChildren() {
    return getObjects();
  }

  /** A new part displayer; the representation and kind the renderer takes are not modelled here. */
  public PartDisplayer createPartDisplayer(String name, int representation, int kind) {
    return create(PartDisplayer.class, name);
  }

  public void deleteDisplayer(Displayer displayer) {
    remove(displayer);
  }
}
