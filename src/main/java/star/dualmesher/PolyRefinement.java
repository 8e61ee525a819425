/*
 * On/off switch for refining an existing mesh by cell subdivision, kept as one boolean property.
 * Its key is the public ENABLED_TAG constant, which the getter and setter share. The getter's
 * annotation presents it with an enable/disable editor.
 */
package star.dualmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(
    display = "Include Refinement",
    hint = "Refine existing mesh by cell subdivision"
)
//[DoNotDocument]
public class PolyRefinement extends ClientServerObject {

  public final static String ENABLED_TAG = "PolyRefinement";

  public PolyRefinement(ClientServerObjectKey key) {
        super(key);
  }

  public void setPolyRefinement(boolean newValue) {
    set(ENABLED_TAG, newValue);
  }

  @StarBeanProperty(
      editor = EnableDisableEditor.class,
      display = "Include Refinement",
      hint = "Refine existing mesh by cell subdivision"
  )
  public boolean getPolyRefinement() {
    return getBoolean(ENABLED_TAG);
    }
}
