/*
 * Stores one enable/disable flag that turns on refinement of an existing mesh by cell subdivision.
 * The getter is the bean property shown with an enable/disable editor, and the setter writes the
 * same key.
 */
package star.dualmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Include Refinement",
          hint="Refine existing mesh by cell subdivision")
public class ShrinkerOption extends ClientServerObject {

  /**
   * Public key shared by both accessors, so other classes can name the same stored value.
   */
  public static final String ENABLED_TAG = "ShrinkerOption";
        
  public ShrinkerOption(ClientServerObjectKey key) {
    super(key);
  }
  
  public void setShrinkerOption(boolean newValue) {
    set(ENABLED_TAG, newValue);
  }
  
  @StarBeanProperty(editor = EnableDisableEditor.class, 
                    display="Include Refinement",
                    hint="Refine existing mesh by cell subdivision")
  public boolean getShrinkerOption() {
    return getBoolean(ENABLED_TAG);
  }

}
