// Stands in for STAR-CCM+ (the host, which cannot be had here): one open simulation: its tree node and its current scene.
package star.coremodule;

import star.common.Simulation;
import star.common.ui.SimulationProcessNode;
import star.vis.Scene;

public class SimulationProcessObject {

  private static SimulationProcessObject _active;

  private final Simulation _simulation;
  private final SimulationProcessNode _simulationProcessNode;
  private Scene _currentScene;

  /** Opens the simulation, which becomes the active one. */
  public SimulationProcessObject(Simulation simulation) {
    _simulation = simulation;
    _simulationProcessNode = new SimulationProcessNode(simulation);
    _active = this;
  }

  /** The simulation opened last, or null. */
  public static SimulationProcessObject getActive() {
    return _active;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public SimulationProcessNode getSimulationProcessNode() {
    return _simulationProcessNode;
  }

  public Scene getCurrentScene() {
    return _currentScene;
  }

  public void setCurrentScene(Scene scene) {
    _currentScene = scene;
  }
}
