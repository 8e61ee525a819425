/*
 * A volume control entry that turns a custom polyhedral mesher size on or off. Both accessors
 * forward to the base class's size option, so the flag is held by VolumeControlBase rather than by
 * a key of its own.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.VolumeControlBase;

@StarBean(display="Polyhedral Mesher",
          hint="Specify custom polyhedral mesher size")
public class VolumeControlDualMesherSizeOption extends VolumeControlBase {
  
  public VolumeControlDualMesherSizeOption(ClientServerObjectKey key) {
    super(key);
  }
  
  /**
   * Always returns the fixed constant 15, independent of any stored state.
   */
  public int getOrder() {
    return ORDER;
  }

  public void setVolumeControlDualMesherSizeOption(boolean newValue) {
    setVolumeControlBaseSizeOption(newValue);
  }
  
  @StarBeanProperty(editor = EnableDisableEditor.class,
                    display = "Customize Polyhedral Mesher",
                    hint = "Specify custom polyhedral mesher size")
  public boolean getVolumeControlDualMesherSizeOption() {
    return getVolumeControlBaseSizeOption();
  }
  /**
   * A fixed ordering value; how it ranks against other controls depends on the code that reads
   * getOrder.
   */
  private static final int ORDER = 15;

}
