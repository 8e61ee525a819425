// Stands in for STAR-CCM+ (the host, which cannot be had here): New: creates the selected node's first NewType.
package star.coremodule.actions;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.coremodule.SimulationProcessObject;

public class NewObjectAction extends CallableSystemAction {

  @Override
  public String getName() {
    return "New";
  }

  @Override
  public HelpCtx getHelpCtx() {
    return HelpCtx.DEFAULT_HELP;
  }

  @Override
  protected boolean asynchronous() {
    return false;
  }

  @Override
  public void performAction() {
    Node node = SimulationProcessObject.getActive().getSimulationProcessNode().getSimulationView().getSelectedNode();
    if (node != null && node.getNewTypes().length > 0) {
      try {
        node.getNewTypes()[0].create();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }
}
