// Stands in for STAR-CCM+ (the host, which cannot be had here): the simulation tree's selection, held by one ExplorerManager.
package star.common.ui;

import java.beans.PropertyVetoException;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;

public class SimulationView {

  private final ExplorerManager _explorerManager = new ExplorerManager();

  SimulationView(Node root) {
    _explorerManager.setRootContext(root);
  }

  public ExplorerManager getExplorerManager() {
    return _explorerManager;
  }

  /** The selected node, or null. */
  public Node getSelectedNode() {
    Node[] selected = _explorerManager.getSelectedNodes();
    return selected.length == 0 ? null : selected[0];
  }

  /** The node becomes the selection, and the sheet shows its properties anew (a panel's Apply may have changed them). */
  public void selectNode(Node node) {
    try {
      _explorerManager.setSelectedNodes(new Node[0]);
      _explorerManager.setSelectedNodes(node == null ? new Node[0] : new Node[] {node});
    } catch (PropertyVetoException e) {
      throw new IllegalArgumentException("not a node of this simulation's tree", e);
    }
  }

  public void selectAndExpandNode(Node node) {
    selectNode(node);
  }

  public void deselectAll() {
    selectNode(null);
  }
}
