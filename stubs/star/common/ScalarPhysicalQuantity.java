// Stands in for STAR-CCM+ (the host, which cannot be had here): a scalar value with its units.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject {

  public ScalarPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public double getValue() {
    return getDouble("Value");
  }

  public void setValue(double value) {
    set("Value", value);
  }

  public ScalarPhysicalQuantityInput getInput() {
    return new ScalarPhysicalQuantityInput(getValue(), (String) get("Units"));
  }

  public void setInput(ScalarPhysicalQuantityInput input) {
    set("Units", input.getUnits());
    setValue(input.getValue());
  }
}
