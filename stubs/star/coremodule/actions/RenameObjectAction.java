// Stands in for STAR-CCM+ (the host, which cannot be had here): a rename of the selected object, kept disabled.
package star.coremodule.actions;

public class RenameObjectAction extends DisabledAction {

  @Override
  public String getName() {
    return "Rename...";
  }
}
