/*
 * Solver node for the polyhedral mesher that only passes its key to the Solver constructor.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;
import star.locale.annotation.StarBean;

@StarBean(
    display = "Polyhedral Mesher",
    hint = "Polyhedral Mesher"
)
//[DoNotDocument]
public class DualMesherSolver extends Solver {

  public DualMesherSolver(ClientServerObjectKey key) {
    super(key);
  }
}
