// Stands in for STAR-CCM+ (the host, which cannot be had here): the input of a ScalarPhysicalQuantity.
package star.common;

public class ScalarPhysicalQuantityInput {

  private final double _value;
  private final String _units;

  public ScalarPhysicalQuantityInput(double value, String units) {
    _value = value;
    _units = units;
  }

  public double getValue() {
    return _value;
  }

  public String getUnits() {
    return _units;
  }
}
