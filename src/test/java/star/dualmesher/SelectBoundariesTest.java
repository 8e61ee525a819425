/*
 * Drives Select Boundaries... the way a user would, on Region 1 with one wake refinement set that
 * starts holding the Fuselage boundary and the Wing Edge curve. open() selects the set's node,
 * runs the action and flushes the event queue before reading the scene's widget panel. The tests
 * cover when the action is enabled, the error when the scene shows none of the region's
 * boundaries, how clicks, buttons and popup items edit the panel's list and the "Dummy" displayer
 * that mirrors it, that apply replaces only the boundaries, and that closing the panel restores
 * the scene.
 */
package star.dualmesher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.HashSet;

import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import example.WakeRefinementExample;
import star.base.neo.DoubleVector;
import star.base.neo.NamedObject;
import star.base.neo.NeoNamedVerticalList;
import star.common.ui.SimulationView;
import star.dualmesher.ui.PolyWakeRefinementSelectBoundaries;
import star.vis.PartDisplayer;
import star.vis.Scene;

/** Select Boundaries... on a wake refinement set's node, through the scene view. */
class SelectBoundariesTest {

  /**
   * The set is created before its node is looked up in the manager node's children, so the field
   * order matters.
   */
  private final WakeRefinementExample example = new WakeRefinementExample();
  private final Scene scene = example.scene;
  private final SimulationView view = example.simulationProcessObject.getSimulationProcessNode().getSimulationView();
  private final PolyWakeRefinementSet set = example.managerNode.getPolyWakeRefinementSetManager().createPolyWakeRefinementSet();
  private final Node setNode = example.managerNode.getChildrenNodes().getNode(set);
  private final PolyWakeRefinementSelectBoundariesAction action = SystemAction.get(PolyWakeRefinementSelectBoundariesAction.class);
  private final NamedObject wing = part("Wing");
  private final NamedObject flap = part("Flap");
  private final NamedObject fuselage = part("Fuselage");
  private final NamedObject wingEdge = example.region.getFeatureCurveManager().getObject("Wing Edge");

  SelectBoundariesTest() throws Exception {
    // The seed mixes a boundary and a curve, so the tests can show that the panel lists only the
    // boundary and that apply keeps the curve.
    set.getBoundaryFeatureCurveGroup().setObjects(List.of(fuselage, wingEdge));
  }

  private NamedObject part(String name) {
    return example.region.getBoundaryManager().getObject(name);
  }

  private PolyWakeRefinementSelectBoundaries open() throws Exception {
    view.selectNode(setNode);
    action.performAction();
    // invokeAndWait on an empty task returns only after the events the action queued have run.
    Gui.edt(() -> { });
    return (PolyWakeRefinementSelectBoundaries) scene.getWidgetPanel();
  }

  private List<?> listed(PolyWakeRefinementSelectBoundaries panel) {
    // The first NeoNamedVerticalList found depth-first is the panel's list.
    return Gui.find(panel, NeoNamedVerticalList.class, l -> true).get(0).getAllItems();
  }

  private PartDisplayer dummy() {
    // This displayer exists only while the panel is open, so it is null after close.
    return (PartDisplayer) scene.getDisplayerManager().getObject("Dummy");
  }

  @Test
  void theActionIsDisabledWithoutASceneOrWhileAPartIsEdited() {
    // setEnabled(true) enables the action only when its conditions allow: it stays false while a
    // part is being edited or when there is no current scene.
    action.setEnabled(true);
    assertTrue(action.isEnabled());
    scene.setEditingPart(true);
    action.setEnabled(true);
    assertFalse(action.isEnabled());
    scene.setEditingPart(false);
    example.simulationProcessObject.setCurrentScene(null);
    action.setEnabled(true);
    assertFalse(action.isEnabled());
    // With no current scene the action opens no panel.
    action.performAction();
    assertNull(scene.getWidgetPanel());
  }

  @Test
  void aSceneWithoutTheRegionsBoundariesGivesAnErrorAndNoPanel() throws Exception {
    // The scene now shows only the Wing Edge curve, so none of the region's boundaries is visible.
    example.partDisplayer.getParts().setObjects(List.of(wingEdge));
    String errors = Gui.stderrOf(this::open);
    assertEquals("The current scene must contain atleast one boundary belonging to the region for which wake "
        + "refinement set is being created", errors.trim());
    assertNull(scene.getWidgetPanel());
  }

  @Test
  void theOpenedPanelIsSeededAndPicksEditTheList() throws Exception {
    PolyWakeRefinementSelectBoundaries panel = open();
    // The list is seeded from the set's boundaries only, and Wing Edge is left out.
    assertEquals(List.of(fuselage), listed(panel));
    assertEquals(List.of(fuselage), List.copyOf(dummy().getParts().getParts()));
    assertEquals(new DoubleVector(new double[] {0.0, 0.0, 1.0}), dummy().getDisplayerColor());
    assertTrue(scene.isTransparent());
    // Opening the panel turns off the mesh on the geometry displayer and makes the scene
    // transparent.
    assertFalse(example.partDisplayer.getMesh());
    assertTrue(scene.isWidgetPanelAcceptEnabled());

    // A plain click replaces the highlight and a ctrl-click adds to it; a plain click on an
    // already highlighted part (Wing) drops it, and a click on empty space clears everything and
    // deselects the tree node.
    Gui.click(scene, wing, 1, false);
    Gui.click(scene, flap, 1, true);
    assertEquals(List.of(wing, flap), scene.getHighlightedParts());
    Gui.click(scene, wing, 1, false);
    assertEquals(List.of(flap), scene.getHighlightedParts());
    Gui.click(scene, null, 1, false);
    assertEquals(List.of(), scene.getHighlightedParts());
    assertNull(view.getSelectedNode());

    Gui.click(scene, wing, 1, false);
    Gui.click(scene, flap, 1, true);
    // Add appends the highlighted parts after the existing entries, in highlight order.
    Gui.pressButton(panel, "Add selected boundaries to the set");
    assertEquals(List.of(fuselage, wing, flap), listed(panel));
    assertEquals(List.of(fuselage, wing, flap), List.copyOf(dummy().getParts().getParts()));
    // The first remove takes the parts highlighted in the scene (Wing and Flap); the second takes
    // Fuselage, which is selected in the list.
    Gui.pressButton(panel, "Remove selected boundaries from the set");
    assertEquals(List.of(fuselage), listed(panel));
    JList<?> list = Gui.find(panel, JList.class, l -> true).get(0);
    Gui.edt(() -> list.setSelectedIndex(0));
    Gui.pressButton(panel, "Remove selected boundaries from the set");
    assertEquals(List.of(), listed(panel));
    Gui.click(scene, wing, 1, false);
    Gui.pressButton(panel, "Add selected boundaries to the set");
    Gui.pressButton(panel, "Clear all boundaries set");
    assertEquals(List.of(), listed(panel));
    assertEquals(List.of(), List.copyOf(dummy().getParts().getParts()));

    Gui.click(scene, wing, 1, false);
    // With one part highlighted the popup names that part, and its second item switches from Add
    // to Remove once the part is listed; with two parts highlighted (after the ctrl-click) the
    // items become plural.
    Gui.click(scene, wing, 3, false);
    assertEquals(List.of("Hide Boundary (Wing)", "Add Boundary (Wing)"), Gui.popup("Add Boundary (Wing)"));
    assertEquals(List.of(wing), listed(panel));
    Gui.click(scene, wing, 3, false);
    assertEquals(List.of("Hide Boundary (Wing)", "Remove Boundary (Wing)"), Gui.popup("Remove Boundary (Wing)"));
    assertEquals(List.of(), listed(panel));
    Gui.click(scene, flap, 1, true);
    Gui.click(scene, wing, 3, false);
    assertEquals(List.of("Hide Selected Boundaries", "Add Selected Boundaries"), Gui.popup("Add Selected Boundaries"));
    assertEquals(Set.of(wing, flap), new HashSet<>(listed(panel)));
    Gui.click(scene, wing, 3, false);
    Gui.popup("Hide Selected Boundaries");
    assertEquals(Set.of(wing, flap), new HashSet<>(scene.getHiddenParts()));
  }

  @Test
  void applyPutsExactlyTheListedBoundariesIntoTheSetAndKeepsItsFeatureCurves() throws Exception {
    PolyWakeRefinementSelectBoundaries panel = open();
    Gui.click(scene, wing, 1, false);
    Gui.pressButton(panel, "Add selected boundaries to the set");
    scene.applyWidgetPanel();
    assertEquals(Set.of(fuselage, wing, wingEdge), new HashSet<>(set.getObjectsInSet()));
  }

  @Test
  void closeGivesTheSceneBack() throws Exception {
    open();
    Gui.click(scene, wing, 1, false);
    Gui.click(scene, wing, 3, false);
    Gui.popup("Hide Boundary (Wing)");
    assertEquals(List.of(wing), scene.getHiddenParts());
    view.deselectAll();
    scene.closeWidgetPanel();
    assertNull(dummy());
    assertTrue(example.partDisplayer.getMesh());
    assertFalse(scene.isTransparent());
    assertEquals(List.of(), scene.getHiddenParts());
    assertSame(setNode, view.getSelectedNode());
    assertEquals(List.of(), scene.getAuxiliarySelectHandlers());
    assertSame(scene, scene.getSceneManager().getHighlightManager().getSelectionScene());
  }
}
