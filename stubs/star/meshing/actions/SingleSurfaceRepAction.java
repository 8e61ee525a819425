// Stands in for STAR-CCM+ (the host, which cannot be had here): an action on the selected node that works on the single surface representation.
package star.meshing.actions;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarAction;
import star.meshing.SurfaceRep;
import star.vis.Scene;

public abstract class SingleSurfaceRepAction extends CallableSystemAction {

  @Override
  public String getName() {
    return getClass().getAnnotation(StarAction.class).display();
  }

  @Override
  public HelpCtx getHelpCtx() {
    return HelpCtx.DEFAULT_HELP;
  }

  @Override
  protected boolean asynchronous() {
    return false;
  }

  /** Asks setEnabled(true) first; when enabled, runs on the single surface representation. */
  @Override
  public void performAction() {
    setEnabled(true);
    if (isEnabled()) {
      performActionOnSurfaceRep(
          getSimulationProcessObject().getSimulation().getRepresentationManager().getSingleSurfaceRep());
    }
  }

  protected abstract void performActionOnSurfaceRep(SurfaceRep sr);

  public SimulationProcessObject getSimulationProcessObject() {
    return SimulationProcessObject.getActive();
  }

  public Scene getCurrentScene() {
    SimulationProcessObject spo = getSimulationProcessObject();
    return spo == null ? null : spo.getCurrentScene();
  }

  /** From the selected node: the node itself, or what its lookup holds (its bean). */
  protected Object lookupObject(Class<?> type) {
    Node node = getSimulationProcessObject().getSimulationProcessNode().getSimulationView().getSelectedNode();
    if (node == null || type.isInstance(node)) {
      return node;
    }
    return node.getLookup().lookup(type);
  }
}
