// Stands in for STAR-CCM+ (the host, which cannot be had here): a refresh of the selected node, kept disabled.
package star.coremodule.actions;

public class RefreshAction extends DisabledAction {

  @Override
  public String getName() {
    return "Refresh";
  }
}
