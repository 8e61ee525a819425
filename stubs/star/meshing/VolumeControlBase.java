// Stands in for STAR-CCM+ (the host, which cannot be had here): a volume control's switch for one mesher's size.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class VolumeControlBase extends ClientServerObject {

  public VolumeControlBase(ClientServerObjectKey key) {
    super(key);
  }

  public boolean getVolumeControlBaseSizeOption() {
    return getBoolean("VolumeControlBaseSizeOption");
  }

  public void setVolumeControlBaseSizeOption(boolean newValue) {
    set("VolumeControlBaseSizeOption", newValue);
  }
}
