/*
 * Drives Select Feature Curves... on a wake refinement set that starts holding the Wing Edge curve
 * and the Wing boundary. It follows the same open, flush and read-panel pattern as
 * SelectBoundariesTest, with a "Chosen Curves" displayer that mirrors the panel's list. Its popup
 * has only add and remove items, with no hide item. Apply must keep the boundary, add the listed
 * curves and fire BoundaryFeatureCurveGroupInput; apply leaves the panel open, and close restores
 * the scene.
 */
package star.dualmesher;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import example.WakeRefinementExample;
import star.base.neo.NamedObject;
import star.base.neo.NeoNamedVerticalList;
import star.common.ui.SimulationView;
import star.dualmesher.ui.PolyWakeRefinementSelectFeatureCurves;
import star.vis.PartDisplayer;
import star.vis.Scene;

/** Select Feature Curves... on a wake refinement set's node, through the surface rep's curve editor. */
class SelectFeatureCurvesTest {

  private final WakeRefinementExample example = new WakeRefinementExample();
  private final Scene scene = example.scene;
  private final SimulationView view = example.simulationProcessObject.getSimulationProcessNode().getSimulationView();
  private final PolyWakeRefinementSet set = example.managerNode.getPolyWakeRefinementSetManager().createPolyWakeRefinementSet();
  private final Node setNode = example.managerNode.getChildrenNodes().getNode(set);
  private final NamedObject wing = example.region.getBoundaryManager().getObject("Wing");
  private final NamedObject wingEdge = example.region.getFeatureCurveManager().getObject("Wing Edge");
  private final NamedObject flapEdge = example.region.getFeatureCurveManager().getObject("Flap Edge");

  SelectFeatureCurvesTest() throws Exception {
    set.getBoundaryFeatureCurveGroup().setObjects(List.of(wingEdge, wing));
  }

  private PolyWakeRefinementSelectFeatureCurves open() throws Exception {
    view.selectNode(setNode);
    SystemAction.get(PolyWakeRefinementSelectFeatureCurvesAction.class).performAction();
    Gui.edt(() -> { });
    return (PolyWakeRefinementSelectFeatureCurves) scene.getWidgetPanel();
  }

  private List<?> listed(PolyWakeRefinementSelectFeatureCurves panel) {
    return Gui.find(panel, NeoNamedVerticalList.class, l -> true).get(0).getAllItems();
  }

  /**
   * Returns null when the displayer is absent, which the close test relies on.
   */
  private List<NamedObject> chosen() {
    PartDisplayer chosen = (PartDisplayer) scene.getDisplayerManager().getObject("Chosen Curves");
    return chosen == null ? null : List.copyOf(chosen.getParts().getParts());
  }

  @Test
  void aSceneWithoutTheRegionsFeatureCurvesGivesAnErrorAndNoPanel() throws Exception {
    // The scene shows only the Wing boundary, so none of the region's curves is visible.
    example.partDisplayer.getParts().setObjects(List.of(wing));
    String errors = Gui.stderrOf(this::open);
    assertEquals("The current scene must contain atleast one feature curve belonging to the region for which wake "
        + "refinement set is being created", errors.trim());
    assertNull(scene.getWidgetPanel());
  }

  @Test
  void theOpenedPanelIsSeededAndPicksEditTheListAndTheEditor() throws Exception {
    PolyWakeRefinementSelectFeatureCurves panel = open();
    // The list and the displayer are seeded with the curve only, and Wing is left out.
    assertEquals(List.of(wingEdge), listed(panel));
    assertEquals(List.of(wingEdge), chosen());

    Gui.click(scene, wing, 1, false);
    Gui.click(scene, flapEdge, 1, false);
    Gui.click(scene, wingEdge, 1, true);
    assertEquals(List.of(flapEdge, wingEdge), scene.getHighlightedParts());
    // A ctrl-click on a highlighted curve drops it, and so does a plain click on the only
    // highlighted curve.
    Gui.click(scene, wingEdge, 1, true);
    assertEquals(List.of(flapEdge), scene.getHighlightedParts());
    Gui.click(scene, flapEdge, 1, false);
    assertEquals(List.of(), scene.getHighlightedParts());

    Gui.click(scene, flapEdge, 1, false);
    Gui.pressButton(panel, "Add selected Feature Curves to the set");
    assertEquals(List.of(wingEdge, flapEdge), listed(panel));
    assertEquals(List.of(wingEdge, flapEdge), chosen());
    // Flap Edge is still highlighted, so remove takes it out of both the list and the displayer.
    Gui.pressButton(panel, "Remove selected Feature Curves from the set");
    assertEquals(List.of(wingEdge), listed(panel));
    assertEquals(List.of(wingEdge), chosen());
    Gui.pressButton(panel, "Clear all Feature Curves set");
    assertEquals(List.of(), listed(panel));
    assertEquals(List.of(), chosen());

    Gui.click(scene, flapEdge, 3, false);
    assertEquals(List.of("Add Feature Curve (Flap Edge)"), Gui.popup("Add Feature Curve (Flap Edge)"));
    assertEquals(List.of(flapEdge), listed(panel));
    assertEquals(List.of(flapEdge), chosen());
    Gui.click(scene, flapEdge, 3, false);
    assertEquals(List.of("Remove Feature Curve (Flap Edge)"), Gui.popup("Remove Feature Curve (Flap Edge)"));
    assertEquals(List.of(), listed(panel));
    // Flap Edge is still highlighted from before, so after the ctrl-click the plural item appears
    // and adds both curves.
    Gui.click(scene, wingEdge, 1, true);
    Gui.click(scene, wingEdge, 3, false);
    assertEquals(List.of("Add Selected Feature Curves"), Gui.popup("Add Selected Feature Curves"));
    assertEquals(Set.of(flapEdge, wingEdge), new HashSet<>(listed(panel)));
  }

  @Test
  void applyPutsExactlyTheListedCurvesIntoTheSetAndCloseGivesTheSceneBack() throws Exception {
    List<String> fired = new ArrayList<>();
    // The listener records each property name the set fires, so the test can tell that apply
    // replaced the group input.
    set.addPropertyChangeListener((PropertyChangeEvent e) -> fired.add(e.getPropertyName()));
    PolyWakeRefinementSelectFeatureCurves panel = open();
    Gui.click(scene, flapEdge, 1, false);
    Gui.pressButton(panel, "Add selected Feature Curves to the set");
    scene.applyWidgetPanel();
    assertEquals(Set.of(wing, wingEdge, flapEdge), new HashSet<>(set.getObjectsInSet()));
    assertTrue(fired.contains("BoundaryFeatureCurveGroupInput"));

    // The panel is still open after apply, so the mesh is still off and the scene still
    // transparent.
    assertFalse(example.partDisplayer.getMesh());
    assertTrue(scene.isTransparent());
    view.deselectAll();
    scene.closeWidgetPanel();
    assertNull(chosen());
    assertTrue(example.partDisplayer.getMesh());
    assertFalse(scene.isTransparent());
    assertSame(setNode, view.getSelectedNode());
    assertEquals(List.of(), scene.getAuxiliarySelectHandlers());
    assertEquals(List.of(), scene.getHighlightedParts());
  }
}
