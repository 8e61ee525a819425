// Stands in for STAR-CCM+ (the host, which cannot be had here): an operation run while the simulation is locked.
package star.coremodule.actions;

import star.coremodule.SimulationProcessObject;

public abstract class SimulationLockOperation {

  private final SimulationProcessObject _simulationProcessObject;

  public SimulationLockOperation(SimulationProcessObject simulationProcessObject) {
    _simulationProcessObject = simulationProcessObject;
  }

  /** Runs performAction(), then finish(). */
  public void execute() {
    synchronized (_simulationProcessObject) {
      performAction();
      finish();
    }
  }

  protected abstract void performAction();

  public void finish() {
    // the lock is let go when execute() returns
  }
}
