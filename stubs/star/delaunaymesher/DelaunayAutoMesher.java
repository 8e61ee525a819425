// Stands in for STAR-CCM+ (the host, which cannot be had here): the tetrahedral mesher that the polyhedral mesher builds on.
package star.delaunaymesher;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class DelaunayAutoMesher extends NamedObject {

  public DelaunayAutoMesher(ClientServerObjectKey key) {
    super(key);
  }
}
