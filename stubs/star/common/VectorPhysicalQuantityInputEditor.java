// Stands in for STAR-CCM+ (the host, which cannot be had here): the property editor of a vector quantity's input, as "[x, y, z] units".
package star.common;

import java.beans.PropertyEditorSupport;

public class VectorPhysicalQuantityInputEditor extends PropertyEditorSupport {

  @Override
  public String getAsText() {
    VectorPhysicalQuantityInput input = (VectorPhysicalQuantityInput) getValue();
    return input.getUnits() == null ? input.getDefinition() : input.getDefinition() + " " + input.getUnits();
  }

  /** Three numbers separated by commas, brackets optional, then the units; none typed: the current units. */
  @Override
  public void setAsText(String text) {
    String[] parts = text.replace("[", "").replace("]", " ").split(",");
    if (parts.length != 3) {
      throw new IllegalArgumentException("Three components expected: " + text);
    }
    String[] last = parts[2].trim().split("\\s+", 2);
    double[] components = {Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(last[0])};
    String units = last.length > 1 ? last[1] : ((VectorPhysicalQuantityInput) getValue()).getUnits();
    setValue(new VectorPhysicalQuantityInput(components, units));
  }
}
