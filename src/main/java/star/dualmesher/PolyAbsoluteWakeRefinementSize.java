package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.meshing.AbsoluteSize;

/** The absolute size to be used for wake refinement.
 */

@StarBean(
    display = "Absolute Target Size",
    hint = "Absolute Wake Refinement Size"
)
//[DoNotDocument]
public class PolyAbsoluteWakeRefinementSize extends AbsoluteSize {

  /**
   * Differs from AbsoluteSize only by its display name and hint. The constructor just forwards the
   * key.
   */
  public PolyAbsoluteWakeRefinementSize(ClientServerObjectKey key) {
    super(key);
  }
}
