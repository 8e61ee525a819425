// Stands in for STAR-CCM+ (the host, which cannot be had here): the property editor that shows a boolean as Enabled/Disabled.
package star.coremodule.beaninfo;

import java.beans.PropertyEditorSupport;

public class EnableDisableEditor extends PropertyEditorSupport {

  @Override
  public String getAsText() {
    return Boolean.TRUE.equals(getValue()) ? "Enabled" : "Disabled";
  }

  @Override
  public void setAsText(String text) {
    setValue(text.equals("Enabled"));
  }

  @Override
  public String[] getTags() {
    return new String[] {"Enabled", "Disabled"};
  }
}
