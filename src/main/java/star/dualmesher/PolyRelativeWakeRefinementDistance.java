package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.meshing.RelativeSize;

/** The relative distance to be used for Wake refinement.
 */

@StarBean (
    display = "Relative Distance",
    hint = "Relative Wake Refinement Distance"
)
//[DoNotDocument]
public class PolyRelativeWakeRefinementDistance extends RelativeSize  {

  // Differs from RelativeSize only by its display name and hint. The constructor just forwards the
  // key.
  public PolyRelativeWakeRefinementDistance(ClientServerObjectKey key) {
    super(key);
  }
}
