// Stands in for STAR-CCM+ (the host, which cannot be had here): a feature curve of a region.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class FeatureCurve extends NamedObject implements Selectable {

  public FeatureCurve(ClientServerObjectKey key) {
    super(key);
  }
}
