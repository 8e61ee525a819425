/*
 * A volume source entry that turns a custom polyhedral mesher size on or off. The flag is stored
 * directly under this class's own tag and shown with an enable/disable editor.
 */
package star.dualmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Polyhedral Mesher",
          hint="Specify custom polyhedral mesher size",
	  visualId="BoundaryConditionNodeIcon")
public class VolumeSourceDualMesherSizeOption extends ClientServerObject {

  /**
   * The key equals the class's simple name, and the getter and setter both read and write it.
   */
  public static final String ENABLED_TAG = "VolumeSourceDualMesherSizeOption";
  
  public VolumeSourceDualMesherSizeOption(ClientServerObjectKey key) {
    super(key);
  }
  
  public void setVolumeSourceDualMesherSizeOption(boolean newValue) {
    set(ENABLED_TAG, newValue);
  }
  
  @StarBeanProperty(editor = EnableDisableEditor.class,
                    display = "Customize Polyhedral Mesher",
                    hint = "Specify custom polyhedral mesher size")
  public boolean getVolumeSourceDualMesherSizeOption() {
    return getBoolean(ENABLED_TAG);
  }

}
