// Stands in for STAR-CCM+ (the host, which cannot be had here): a boundary of a region.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Boundary extends NamedObject implements Selectable {

  public Boundary(ClientServerObjectKey key) {
    super(key);
  }
}
