// Stands in for STAR-CCM+ (the host, which cannot be had here): a displayer that draws parts, with its surface and mesh flags and colour.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.PartGroup;

public class PartDisplayer extends Displayer {

  public PartDisplayer(ClientServerObjectKey key) {
    super(key);
  }

  public PartGroup getParts() {
    return (PartGroup) child("Parts", PartGroup.class);
  }

  public boolean getSurface() {
    return getBoolean("Surface");
  }

  public void setSurface(boolean surface) {
    set("Surface", surface);
  }

  public boolean getMesh() {
    return getBoolean("Mesh");
  }

  public void setMesh(boolean mesh) {
    set("Mesh", mesh);
  }

  /** 0: default colours; 1: the displayer colour. */
  public int getColorMode() {
    return getInt("ColorMode");
  }

  public void setColorMode(int colorMode) {
    set("ColorMode", colorMode);
  }

  public DoubleVector getDisplayerColor() {
    return (DoubleVector) get("DisplayerColor");
  }

  public void setDisplayerColor(DoubleVector color) {
    set("DisplayerColor", color);
  }
}
