// Stands in for STAR-CCM+ (the host, which cannot be had here): a physics model of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Model extends NamedObject {

  public Model(ClientServerObjectKey key) {
    super(key);
  }
}
