// Stands in for STAR-CCM+ (the host, which cannot be had here): the input of a VectorPhysicalQuantity.
package star.common;

import java.util.Arrays;

public class VectorPhysicalQuantityInput {

  private final double[] _components;
  private final String _units;

  public VectorPhysicalQuantityInput(double[] components, String units) {
    _components = components.clone();
    _units = units;
  }

  public double[] getComponents() {
    return _components.clone();
  }

  public String getUnits() {
    return _units;
  }

  public String getDefinition() {
    return Arrays.toString(_components);
  }
}
