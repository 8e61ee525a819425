// Stands in for STAR-CCM+ (the host, which cannot be had here): the property editor of an option's input, a choice of its enum's constants.
package star.common;

import java.beans.PropertyEditorSupport;

import star.base.neo.Localizable;

public class EnumeratedOptionInputEditor extends PropertyEditorSupport {

  private Enum<?>[] getConstants() {
    return ((Enum<?>) ((EnumeratedOptionInput<?>) getValue()).getSelected()).getDeclaringClass().getEnumConstants();
  }

  @Override
  public String getAsText() {
    return ((Localizable) ((EnumeratedOptionInput<?>) getValue()).getSelected()).getPresentationName();
  }

  @Override
  public void setAsText(String text) {
    for (Enum<?> constant : getConstants()) {
      if (((Localizable) constant).getPresentationName().equals(text)) {
        setValue(new EnumeratedOptionInput<>(constant));
        return;
      }
    }
    throw new IllegalArgumentException("No choice " + text);
  }

  @Override
  public String[] getTags() {
    Enum<?>[] constants = getConstants();
    String[] tags = new String[constants.length];
    for (int i = 0; i < constants.length; i++) {
      tags[i] = ((Localizable) constants[i]).getPresentationName();
    }
    return tags;
  }
}
