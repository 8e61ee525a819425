package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.meshing.AbsoluteSize;

/** The absolute distance to be used for wake refinement.
 */

@StarBean(
    display = "Absolute Distance",
    hint = "Absolute Wake Refinement Distance"
)
//[DoNotDocument]
public class PolyAbsoluteWakeRefinementDistance extends AbsoluteSize {

  /**
   * Differs from AbsoluteSize only by its display name and hint. The constructor just forwards the
   * key.
   */
  public PolyAbsoluteWakeRefinementDistance(ClientServerObjectKey key) {
    super(key);
  }

}
