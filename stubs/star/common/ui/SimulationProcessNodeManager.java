// Stands in for STAR-CCM+ (the host, which cannot be had here): the tree node of each open simulation.
package star.common.ui;

import java.util.Map;
import java.util.WeakHashMap;

import star.common.Simulation;

public class SimulationProcessNodeManager {

  private static final SimulationProcessNodeManager SINGLETON = new SimulationProcessNodeManager();

  final Map<Simulation, SimulationProcessNode> _nodes = new WeakHashMap<>();

  public static SimulationProcessNodeManager getSingleton() {
    return SINGLETON;
  }

  public SimulationProcessNode getSimulationNode(Simulation simulation) {
    return _nodes.get(simulation);
  }
}
