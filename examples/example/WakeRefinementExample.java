// The start of the polyhedral mesher module. STAR-CCM+, which loads the module, cannot be had here, so this
// example does the host's part through the stand-in in stubs/: it builds one simulation and opens its tree.
package example;

import java.awt.BorderLayout;
import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.propertysheet.PropertySheetView;
import org.openide.explorer.view.BeanTreeView;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import star.base.neo.ClientServerObject;
import star.base.neo.NamedObject;
import star.base.neo.ui.NamedObjectNode;
import star.common.Boundary;
import star.common.FeatureCurve;
import star.common.Region;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.dualmesher.DualAutoMesher;
import star.dualmesher.DualMesherModel;
import star.dualmesher.PolyWakeRefinementSetManager;
import star.dualmesher.ui.PolyWakeRefinementSetManagerNode;
import star.vis.PartDisplayer;
import star.vis.Scene;

/**
 * Sets up the data the tests drive: one simulation with two regions, the mesher model and
 * auto-mesher, a scene showing the first region's parts, and a tree that hangs one wake refinement
 * set manager node under each region node. Fields initialise in declaration order, so simulation
 * must stay first because region() and child() read it, and scene must come before partDisplayer.
 */
public class WakeRefinementExample {

  public final Simulation simulation = Simulation.create("Wake Refinement Example");
  /**
   * Region 1 gets three boundaries and two feature curves, and Region 2 gets one boundary and no
   * curves; the tests use Region 2 only as a different region, where pasting a set is refused.
   */
  public final Region region = region("Region 1", List.of("Wing", "Flap", "Fuselage"), List.of("Wing Edge", "Flap Edge"));
  public final Region otherRegion = region("Region 2", List.of("Inlet"), List.of());
  /**
   * child() registers the object under the simulation's key, named by the simple class name, and
   * returns it as a ClientServerObject, so each field needs the cast.
   */
  public final DualMesherModel model = (DualMesherModel) child(DualMesherModel.class);
  public final DualAutoMesher autoMesher = (DualAutoMesher) child(DualAutoMesher.class);
  public final Scene scene = simulation.getSceneManager().create(Scene.class, "Scene 1");
  public final PartDisplayer partDisplayer = scene.getDisplayerManager().createPartDisplayer("Geometry", 1, 1);
  /**
   * The process object's node carries the simulation view, and the explorer manager used by main
   * and the tests comes from that view.
   */
  public final SimulationProcessObject simulationProcessObject = new SimulationProcessObject(simulation);
  /**
   * There is one node for each region, and each wraps that region's PolyWakeRefinementSetManager;
   * both are assigned in the constructor after the regions exist.
   */
  public final PolyWakeRefinementSetManagerNode managerNode;
  public final PolyWakeRefinementSetManagerNode otherManagerNode;

  public WakeRefinementExample() throws IntrospectionException {
    // The list is copied into an ArrayList so that feature curves can be appended to the
    // boundaries; the displayer then shows both kinds of part for Region 1 only, and Inlet is not
    // shown.
    List<NamedObject> parts = new ArrayList<>(region.getBoundaryManager().getBoundaries());
    parts.addAll(region.getFeatureCurveManager().getFeatureCurves());
    partDisplayer.getParts().setObjects(parts);
    partDisplayer.setSurface(true);
    partDisplayer.setMesh(true);
    // The select actions need a current scene and stay disabled without one, as
    // SelectBoundariesTest checks.
    simulationProcessObject.setCurrentScene(scene);
    // Both values lie inside the ranges the model accepts: cycles of 1 or more, and a threshold in
    // [0,1].
    model.setTetOptimizeCycles(2);
    model.setTetQualityThreshold(0.4);
    managerNode = new PolyWakeRefinementSetManagerNode(region.getMeshValueManager().get(PolyWakeRefinementSetManager.class));
    otherManagerNode = new PolyWakeRefinementSetManagerNode(otherRegion.getMeshValueManager().get(PolyWakeRefinementSetManager.class));
    // The tree's top level is Region 1, Region 2 and then the model node.
    simulationProcessObject.getSimulationProcessNode().getChildren()
        .add(new Node[] {regionNode(region, managerNode), regionNode(otherRegion, otherManagerNode), new NamedObjectNode(model, model)});
  }

  /**
   * Creates the region, then its boundaries and feature curves in list order; an empty list adds
   * none of that kind.
   */
  private Region region(String name, List<String> boundaries, List<String> featureCurves) {
    Region r = simulation.getRegionManager().create(Region.class, name);
    boundaries.forEach(b -> r.getBoundaryManager().create(Boundary.class, b));
    featureCurves.forEach(c -> r.getFeatureCurveManager().create(FeatureCurve.class, c));
    return r;
  }

  /**
   * A plain node whose name is the region's presentation name and whose only child is the given
   * manager node.
   */
  private static Node regionNode(Region region, Node managerNode) {
    AbstractNode node = new AbstractNode(new Children.Array());
    node.setDisplayName(region.getPresentationName());
    node.getChildren().add(new Node[] {managerNode});
    return node;
  }

  private ClientServerObject child(Class<? extends NamedObject> type) {
    NamedObject object = (NamedObject) simulation.getObjectRegistry().createKey(type, simulation.getKey(), type.getSimpleName()).getObject();
    // The model and the auto-mesher both get this same presentation name, and only their registry
    // keys differ.
    object.setPresentationName("Polyhedral Mesher");
    return object;
  }

  /** The simulation tree beside the properties of the selected node, as an explorer window of NetBeans. */
  static class ExplorerWindow extends JPanel implements ExplorerManager.Provider, Lookup.Provider {

    private final ExplorerManager _explorerManager;
    private final Lookup _lookup;

    /**
     * Binds copy, paste and delete to the explorer manager and builds the lookup from the manager
     * and that action map; BeanTreeView and PropertySheetView find the manager through this panel
     * as their ExplorerManager.Provider ancestor.
     */
    ExplorerWindow(ExplorerManager explorerManager) {
      super(new BorderLayout());
      _explorerManager = explorerManager;
      ActionMap map = getActionMap();
      map.put(DefaultEditorKit.copyAction, ExplorerUtils.actionCopy(explorerManager));
      map.put(DefaultEditorKit.pasteAction, ExplorerUtils.actionPaste(explorerManager));
      // The false flag makes delete act without asking for confirmation.
      map.put("delete", ExplorerUtils.actionDelete(explorerManager, false));
      _lookup = ExplorerUtils.createLookup(explorerManager, map);
      BeanTreeView tree = new BeanTreeView();
      add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, new PropertySheetView()), BorderLayout.CENTER);
      tree.expandAll();
    }

    @Override
    public ExplorerManager getExplorerManager() {
      return _explorerManager;
    }

    @Override
    public Lookup getLookup() {
      return _lookup;
    }
  }

  /**
   * The example is built on the calling thread, and the frame is built on the event thread;
   * closing the frame ends the JVM.
   */
  public static void main(String[] args) throws Exception {
    WakeRefinementExample example = new WakeRefinementExample();
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame(example.simulation.getPresentationName());
      frame.add(new ExplorerWindow(example.simulationProcessObject.getSimulationProcessNode().getSimulationView().getExplorerManager()));
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(900, 500);
      frame.setVisible(true);
    });
  }
}
