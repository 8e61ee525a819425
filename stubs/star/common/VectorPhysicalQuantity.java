// Stands in for STAR-CCM+ (the host, which cannot be had here): a vector value with its units.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class VectorPhysicalQuantity extends ClientServerObject {

  public VectorPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public VectorPhysicalQuantityInput getInput() {
    return new VectorPhysicalQuantityInput((double[]) get("Value"), (String) get("Units"));
  }

  public void setInput(VectorPhysicalQuantityInput input) {
    set("Units", input.getUnits());
    set("Value", input.getComponents());
  }
}
