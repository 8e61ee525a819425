// Stands in for STAR-CCM+ (the host, which cannot be had here): a size given as a percentage of the base size.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class RelativeSize extends ClientServerObject {

  public RelativeSize(ClientServerObjectKey key) {
    super(key);
  }

  /** The percentage. */
  public ScalarPhysicalQuantity getRelativeSize() {
    return (ScalarPhysicalQuantity) getClientServerObject("RelativeSize");
  }
}
