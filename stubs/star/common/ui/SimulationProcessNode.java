// Stands in for STAR-CCM+ (the host, which cannot be had here): the root node of a simulation's tree.
package star.common.ui;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;

import star.common.Simulation;

public class SimulationProcessNode extends AbstractNode {

  private final SimulationView _simulationView;

  public SimulationProcessNode(Simulation simulation) {
    super(new Children.Array());
    setDisplayName(simulation.getPresentationName());
    _simulationView = new SimulationView(this);
    SimulationProcessNodeManager.getSingleton()._nodes.put(simulation, this);
  }

  public SimulationView getSimulationView() {
    return _simulationView;
  }
}
