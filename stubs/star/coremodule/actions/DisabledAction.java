// Stands in for STAR-CCM+ (the host, which cannot be had here): a tree action that nothing in this module runs through, so it stays disabled.
package star.coremodule.actions;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

abstract class DisabledAction extends CallableSystemAction {

  @Override
  public HelpCtx getHelpCtx() {
    return HelpCtx.DEFAULT_HELP;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void performAction() {
    throw new UnsupportedOperationException(getName() + " is not part of the STAR-CCM+ stand-in");
  }
}
