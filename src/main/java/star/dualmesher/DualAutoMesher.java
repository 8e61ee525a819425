/*
 * Exposes the polyhedral mesher's switches as boolean properties on a DelaunayAutoMesher subclass.
 * Each getter and setter pair reads or writes one named property through the inherited getBoolean
 * and set calls. Both methods of a pair must use the same key string to stay in step.
 */
package star.dualmesher;

import star.annotation.Internal;
import star.base.neo.ClientServerObjectKey;
import star.delaunaymesher.DelaunayAutoMesher;
import star.locale.annotation.StarBean;

@StarBean (
    display = "Polyhedral Mesher",
    hint = "Generates a volume mesh that is initially composed of tetrahedra, "
         + "which are then converted to polyhedral-shaped cells."
)
//[DoNotDocument]
public class DualAutoMesher extends DelaunayAutoMesher {

  // Passes the key that identifies this object's client-server counterpart unchanged to the
  // Delaunay base class.
  public DualAutoMesher(ClientServerObjectKey key) {
    super(key);
  }

  public boolean getFixBadCells() {
    return getBoolean("FixBadCells");
  }

  public void setFixBadCells(boolean newValue) {
    set("FixBadCells", newValue);
  }

  public boolean getOptimizeForDual() {
    return getBoolean("OptimizeForDual");
  }

  public void setOptimizeForDual(boolean newValue) {
    set("OptimizeForDual", newValue);
  }

  @Internal
  public boolean getBeConformalWithExistingMesh() {
    return getBoolean("BeConformalWithExistingMesh");
  }

  @Internal
  public void setBeConformalWithExistingMesh(boolean newValue) {
    set("BeConformalWithExistingMesh", newValue);
  }

  public boolean getProjectBoundaryToCad() {
    return getBoolean("ProjectBoundaryToCad");
  }

  public void setProjectBoundaryToCad(boolean newValue) {
    set("ProjectBoundaryToCad", newValue);
      }
}
