/*
 * Vector quantity holding the wake refinement direction, given in the mesher's coordinate system
 * per the bean hint. It only passes its key to VectorPhysicalQuantity.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.VectorPhysicalQuantity;
import star.locale.annotation.StarBean;

/** Direction used for Wake refinement.
 */
@StarBean(
    display = "Direction",
    hint = "Desired Direction for Wake Refinement in the Dualmesher's Coordinate System",
    visualId = "BoundaryConditionNodeIcon"
)
public class PolyWakeRefinementDirection extends
    VectorPhysicalQuantity {

  public PolyWakeRefinementDirection(ClientServerObjectKey key) {
    super(key);
  }
}
