// Stands in for STAR-CCM+ (the host, which cannot be had here): the property editor of an object selector's input:
// the selected objects' names, read-only (Select Boundaries... and Select Feature Curves... pick them).
package star.coremodule.objectselector;

import java.beans.PropertyEditorSupport;
import java.util.StringJoiner;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;

import star.base.neo.NamedObject;

public class ObjectSelectorInputEditor extends PropertyEditorSupport implements ExPropertyEditor {

  @Override
  public String getAsText() {
    StringJoiner names = new StringJoiner(", ");
    for (NamedObject object : ((ObjectSelectorInput) getValue()).getSelectedInstances()) {
      names.add(object.getPresentationName());
    }
    return names.toString();
  }

  @Override
  public void attachEnv(PropertyEnv env) {
    env.getFeatureDescriptor().setValue("canEditAsText", Boolean.FALSE);
  }
}
