// Stands in for STAR-CCM+ (the host, which cannot be had here): the property editor of a scalar quantity's input, as "value units".
package star.common;

import java.beans.PropertyEditorSupport;

public class ScalarPhysicalQuantityInputEditor extends PropertyEditorSupport {

  @Override
  public String getAsText() {
    ScalarPhysicalQuantityInput input = (ScalarPhysicalQuantityInput) getValue();
    return input.getValue() + " " + input.getUnits();
  }

  /** "value units"; a number alone keeps the current units; no number: an IllegalArgumentException. */
  @Override
  public void setAsText(String text) {
    String[] words = text.trim().split("\\s+", 2);
    String units = words.length > 1 ? words[1] : ((ScalarPhysicalQuantityInput) getValue()).getUnits();
    setValue(new ScalarPhysicalQuantityInput(Double.parseDouble(words[0]), units));
  }
}
