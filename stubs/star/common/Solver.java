// Stands in for STAR-CCM+ (the host, which cannot be had here): a solver of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Solver extends NamedObject {

  public Solver(ClientServerObjectKey key) {
    super(key);
  }
}
