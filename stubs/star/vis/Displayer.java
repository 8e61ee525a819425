// Stands in for STAR-CCM+ (the host, which cannot be had here): a displayer of a scene.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Displayer extends NamedObject {

  public Displayer(ClientServerObjectKey key) {
    super(key);
  }
}
