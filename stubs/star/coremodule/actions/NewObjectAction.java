// Stands in for STAR-CCM+ (the host, which cannot be had here): New: creates the selected node's first NewType.
package star.coremodule.actions;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.datatransfer.NewType;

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

  private static NewType[] getNewTypes() {
    Node node = SimulationProcessObject.getActive().getSimulationProcessNode().getSimulationView().getSelectedNode();
    return node == null ? new NewType[0] : node.getNewTypes();
  }

  private static void create(NewType type) {
    try {
      type.create();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Creates the selected node's first NewType. */
  @Override
  public void performAction() {
    if (getNewTypes().length > 0) {
      create(getNewTypes()[0]);
    }
  }

  /** New, with one item a NewType of the selected node. */
  @Override
  public JMenuItem getPopupPresenter() {
    JMenu menu = new JMenu(getName());
    for (NewType type : getNewTypes()) {
      menu.add(new JMenuItem(type.getName())).addActionListener(e -> create(type));
    }
    return menu;
  }
}
