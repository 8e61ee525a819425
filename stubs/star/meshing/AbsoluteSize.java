// Stands in for STAR-CCM+ (the host, which cannot be had here): a size given as a length.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AbsoluteSize extends ClientServerObject {

  public AbsoluteSize(ClientServerObjectKey key) {
    super(key);
  }
}
