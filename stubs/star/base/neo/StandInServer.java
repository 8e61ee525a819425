// Stands in for STAR-CCM+ (the host, which cannot be had here): the server side of the one command the module sends.
package star.base.neo;

import star.common.PartGroup;
import star.common.ScalarPhysicalQuantity;
import star.dualmesher.PolyAbsoluteWakeRefinementSize;
import star.dualmesher.PolyRelativeWakeRefinementSize;
import star.dualmesher.PolyWakeRefinementDirection;
import star.dualmesher.PolyWakeRefinementSet;
import star.dualmesher.PolyWakeRefinementSetManager;
import star.meshing.RelativeOrAbsoluteOption;

class StandInServer {

  static NeoProperty execute(ClientServerObject target, String command) {
    // Only the PolyCreateWakeRefinementSet command on a PolyWakeRefinementSetManager is handled
    // here, and any other command or target throws UserException, whereas the STAR-CCM+ server
    // carries out many commands.
    if (!command.equals("PolyCreateWakeRefinementSet") || !(target instanceof PolyWakeRefinementSetManager)) {
      throw new UserException("Unknown command " + command + " on " + target.getClass().getSimpleName());
    }
    PolyWakeRefinementSetManager manager = (PolyWakeRefinementSetManager) target;
    ObjectRegistry registry = target.getObjectRegistry();
    ClientServerObjectKey set = registry.createKey(PolyWakeRefinementSet.class, target.getKey(), null);
    registry.createKey(PartGroup.class, set, "Boundaries");
    registry.createKey(RelativeOrAbsoluteOption.class, set, "RelativeOrAbsolute")
        .put("RelativeOrAbsoluteOption", RelativeOrAbsoluteOption.Type.RELATIVE.getValue());
    registry.createKey(PolyWakeRefinementDirection.class, set, "Direction").put("Value", new double[] {1.0, 0.0, 0.0});
    quantity(registry, set, "Distance", 1.0, "m");
    quantity(registry, set, "SpreadAngle", 0.0, "deg");
    registry.createKey(PolyAbsoluteWakeRefinementSize.class, set, "AbsoluteRefSize");
    quantity(registry, registry.createKey(PolyRelativeWakeRefinementSize.class, set, "RelativeRefSize"),
             "RelativeSize", 100.0, "%");
    set.put("GrowthRate", 1.0);
    int n = 1;
    while (manager.getObject("Wake Refinement Set " + n) != null) {
      n++;
    }
    manager.add(set, "Wake Refinement Set " + n);
    NeoProperty answer = new NeoProperty();
    answer.put("PolyWakeRefinementSet", set);
    return answer;
  }

  private static void quantity(ObjectRegistry registry, ClientServerObjectKey parent, String name,
                               double value, String units) {
    ClientServerObjectKey key = registry.createKey(ScalarPhysicalQuantity.class, parent, name);
    key.put("Value", value);
    key.put("Units", units);
  }
}
