// Stands in for STAR-CCM+ (the host, which cannot be had here): the properties window of the selected object, kept disabled.
package star.coremodule.actions;

public class SimulationCustomizeAction extends DisabledAction {

  @Override
  public String getName() {
    return "Properties";
  }
}
