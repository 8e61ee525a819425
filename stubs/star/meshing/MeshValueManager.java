// Stands in for STAR-CCM+ (the host, which cannot be had here): the mesh values of a region, one of each type.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MeshValueManager extends ClientServerObject {

  public MeshValueManager(ClientServerObjectKey key) {
    super(key);
  }

  /** The mesh value of type, made on first call. */
  public <T extends ClientServerObject> T get(Class<T> type) {
    return type.cast(child(type.getSimpleName(), type));
  }
}
