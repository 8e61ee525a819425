/*
 * Covers a wake refinement set's life through its manager and the manager's node: numbered
 * creation and its journal lines, New on the node, settings with validation, the switch between
 * relative and absolute reference size, journal names of its children, copy and paste, and
 * deletion. Each test gets a fresh example with one set already created by a field, so any set a
 * test creates is numbered 2 or later. Pasting is allowed only within the set's own region.
 */
package star.dualmesher;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.datatransfer.Transferable;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.PasteType;

import example.WakeRefinementExample;
import star.base.neo.NamedObject;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.UserException;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
import star.common.VectorPhysicalQuantityInput;
import star.common.ui.SimulationView;
import star.coremodule.actions.NewObjectAction;
import star.meshing.RelativeOrAbsoluteOption;

/** Create, edit, copy and paste, delete a wake refinement set. */
class WakeRefinementSetTest {

  private final WakeRefinementExample example = new WakeRefinementExample();
  private final PolyWakeRefinementSetManager manager = example.managerNode.getPolyWakeRefinementSetManager();
  private final SimulationView view = example.simulationProcessObject.getSimulationProcessNode().getSimulationView();
  private final PolyWakeRefinementSet set = manager.createPolyWakeRefinementSet();

  /**
   * The empty constructor must declare the exception because the field initialiser calls a
   * constructor that throws a checked IntrospectionException.
   */
  WakeRefinementSetTest() throws Exception {
  }

  /**
   * Boundaries are searched first, so a name found in both managers resolves to the boundary.
   */
  private NamedObject part(String name) {
    NamedObject part = example.region.getBoundaryManager().getObject(name);
    return part != null ? part : example.region.getFeatureCurveManager().getObject(name);
  }

  @Test
  void createdSetsAreNumberedFoundByNameAndJournaled() {
    PolyWakeRefinementSet second = manager.createPolyWakeRefinementSet();
    assertEquals("Wake Refinement Set 1", set.getPresentationName());
    assertSame(second, manager.getPolyWakeRefinementSet("Wake Refinement Set 2"));
    assertEquals("PolyWakeRefinementSet polyWakeRefinementSet_1 = " + manager.asJournalSymbol()
        + ".createPolyWakeRefinementSet();", manager.getObjectRegistry().getJournal().get(1));
    assertEquals("polyWakeRefinementSet_1", second.asJournalSymbol());
    // The model refuses this command name with a UserException.
    assertThrows(UserException.class, () -> example.model.execute("PolyCreateWakeRefinementSet"));
  }

  @Test
  void newOnTheManagerNodeCreatesASetAndSelectsItsNode() throws Exception {
    assertEquals("Wake Refinement Set", example.managerNode.getNewTypes()[0].getName());
    view.selectNode(example.managerNode);
    // New on the selected manager node creates set 2 and selects its node; the event queue is
    // flushed first because the selection happens there.
    SystemAction.get(NewObjectAction.class).performAction();
    Gui.edt(() -> { });
    PolyWakeRefinementSet created = manager.getPolyWakeRefinementSet("Wake Refinement Set 2");
    assertSame(created, view.getSelectedNode().getLookup().lookup(PolyWakeRefinementSet.class));
  }

  @Test
  void editedSettingsAreKept() {
    set.setDistanceInput(new ScalarPhysicalQuantityInput(2.5, "m"));
    set.setDirectionInput(new VectorPhysicalQuantityInput(new double[] {0.0, 1.0, 0.0}, "m"));
    set.setSpreadAngleInput(new ScalarPhysicalQuantityInput(10.0, "deg"));
    set.setGrowthRate(1.2);
    set.getRelativeRefSize().setPercentage(50.0);
    assertEquals(2.5, set.getDistanceInput().getValue());
    assertEquals("[0.0, 1.0, 0.0]", set.getDirectionInput().getDefinition());
    assertEquals(10.0, set.getSpreadAngleInput().getValue());
    assertEquals(1.2, set.getGrowthRate());
    assertEquals(50.0, set.getRelativeRefSize().getRelativeSize().getValue());
  }

  @Test
  void choosingAbsoluteSwitchesTheChildAndNotifiesTheSetsObservers() {
    // A one-element array lets the anonymous observer change a count that is captured as
    // effectively final.
    int[] notified = {0};
    set.getChangedObservable().addObserver(new NeoObserver() {
      @Override
      public void update(NeoSubject subject, Object arg) {
        notified[0]++;
      }
    });
    // The set's children hold only the active reference size: relative by default and absolute
    // after the switch, which notifies observers once.
    assertEquals(List.of(set.getRelativeRefSize()), List.copyOf(set.getChildren()));
    set.setRelativeOrAbsolute(new EnumeratedOptionInput<>(RelativeOrAbsoluteOption.Type.ABSOLUTE));
    assertEquals(List.of(set.getAbsoluteRefSize()), List.copyOf(set.getChildren()));
    assertEquals(RelativeOrAbsoluteOption.Type.ABSOLUTE, set.getRelativeOrAbsolute().getSelected());
    assertEquals(1, notified[0]);
  }

  @Test
  void invalidValuesAreRefusedAndTheOldOnesKept() throws Exception {
    // A zero-length direction is refused by a message on standard error, while the other bad
    // values throw UserException; each check then finds the defaults [1,0,0], 0, 1.0 and 100 still
    // in place.
    String errors = Gui.stderrOf(() -> set.setDirectionInput(new VectorPhysicalQuantityInput(new double[3], "m")));
    assertEquals("Wake direction's magnitude must be > 0.0", errors.trim());
    assertEquals("[1.0, 0.0, 0.0]", set.getDirectionInput().getDefinition());
    assertEquals("Wake refinement spread angle must be >= 0", assertThrows(UserException.class,
        () -> set.setSpreadAngleInput(new ScalarPhysicalQuantityInput(-5.0, "deg"))).getMessage());
    assertEquals(0.0, set.getSpreadAngleInput().getValue());
    assertEquals("Wake refinement growth rate must be >= 1.0",
        assertThrows(UserException.class, () -> set.setGrowthRate(0.5)).getMessage());
    assertEquals(1.0, set.getGrowthRate());
    assertEquals("Wake refinement size must be > 0",
        assertThrows(UserException.class, () -> set.getRelativeRefSize().setPercentage(0)).getMessage());
    assertEquals(100.0, set.getRelativeRefSize().getRelativeSize().getValue());
  }

  @Test
  void journalChildNamesEachChildByItsGetter() {
    String symbol = set.asJournalSymbol();
    // journalChild names each child as the set's symbol plus its getter call, while the nested
    // RelativeSize value is reached through getObject on its parent's symbol.
    assertEquals(symbol + ".getDirection()", set.journalChild(set.getDirection()));
    assertEquals(symbol + ".getDistance()", set.journalChild(set.getDistance()));
    assertEquals(symbol + ".getSpreadAngle()", set.journalChild(set.getSpreadAngle()));
    assertEquals(symbol + ".getAbsoluteRefSize()", set.journalChild(set.getAbsoluteRefSize()));
    assertEquals(symbol + ".getRelativeRefSize()", set.journalChild(set.getRelativeRefSize()));
    assertEquals(symbol + ".getBoundaryFeatureCurveGroup()", set.journalChild(set.getBoundaryFeatureCurveGroup()));
    assertEquals(symbol + ".getRelativeOrAbsoluteOption()", set.journalChild(set.getRelativeOrAbsoluteOption()));
    assertEquals(set.getRelativeRefSize().asJournalSymbol() + ".getObject(\"RelativeSize\")",
        set.getRelativeRefSize().getRelativeSize().asJournalSymbol());
  }

  @Test
  void theSelectorsObjectsArePutIntoTheSet() {
    PolyWakeRefinementSet other = manager.createPolyWakeRefinementSet();
    other.getBoundaryFeatureCurveGroup().setObjects(List.of(part("Wing"), part("Wing Edge")));
    // Setting this set's input from the other set's group input gives this set the same parts, in
    // the same order.
    set.setBoundaryFeatureCurveGroupInput(other.getBoundaryFeatureCurveGroupInput());
    assertEquals(List.of(part("Wing"), part("Wing Edge")), set.getObjectsInSet());
  }

  @Test
  void pasteInTheSameRegionMakesACopyWithTheSameSettingsAndParts() throws Exception {
    set.setDistanceInput(new ScalarPhysicalQuantityInput(3.0, "m"));
    set.setDirectionInput(new VectorPhysicalQuantityInput(new double[] {0.0, 0.0, 1.0}, "m"));
    set.setSpreadAngleInput(new ScalarPhysicalQuantityInput(5.0, "deg"));
    set.setGrowthRate(1.5);
    set.setRelativeOrAbsolute(new EnumeratedOptionInput<>(RelativeOrAbsoluteOption.Type.ABSOLUTE));
    set.getBoundaryFeatureCurveGroup().setObjects(List.of(part("Flap"), part("Flap Edge")));
    Transferable copied = example.managerNode.getChildrenNodes().getNode(set).clipboardCopy();
    // The first paste type offered on the same region's manager node is "Copy here"; the flush
    // waits for the copy's node to be selected.
    PasteType[] pasteTypes = example.managerNode.getPasteTypes(copied);
    assertEquals("Copy here", pasteTypes[0].getName());
    pasteTypes[0].paste();
    Gui.edt(() -> { });

    // The copy is named "Copy of " followed by the original's name, and it carries the settings,
    // the absolute size child and the parts.
    PolyWakeRefinementSet copy = manager.getPolyWakeRefinementSet("Copy of Wake Refinement Set 1");
    assertEquals(3.0, copy.getDistanceInput().getValue());
    assertEquals("[0.0, 0.0, 1.0]", copy.getDirectionInput().getDefinition());
    assertEquals(5.0, copy.getSpreadAngleInput().getValue());
    assertEquals(1.5, copy.getGrowthRate());
    assertEquals(List.of(copy.getAbsoluteRefSize()), List.copyOf(copy.getChildren()));
    assertEquals(List.of(part("Flap"), part("Flap Edge")), copy.getObjectsInSet());
    assertSame(copy, view.getSelectedNode().getLookup().lookup(PolyWakeRefinementSet.class));
    // Removing Flap from the copy leaves the original's parts and name unchanged.
    copy.getBoundaryFeatureCurveGroup().removePart(part("Flap"));
    assertEquals("Wake Refinement Set 1", set.getPresentationName());
    assertEquals(List.of(part("Flap"), part("Flap Edge")), set.getObjectsInSet());
  }

  @Test
  void pasteOntoAnotherRegionIsRefused() throws Exception {
    Transferable copied = example.managerNode.getChildrenNodes().getNode(set).clipboardCopy();
    // Pasting into Region 2's manager prints a refusal and creates a set in neither manager.
    String errors = Gui.stderrOf(() -> example.otherManagerNode.getPasteTypes(copied)[0].paste());
    assertEquals("Copying wake refinement sets between different regions is not allowed.", errors.trim());
    assertTrue(example.otherManagerNode.getPolyWakeRefinementSetManager().getObjects().isEmpty());
    assertEquals(1, manager.getObjects().size());
  }

  @Test
  void deletingTheNodeRemovesTheSetAndItsNode() throws Exception {
    Node node = example.managerNode.getChildrenNodes().getNode(set);
    assertTrue(node.canDestroy());
    // After destroy the set is disconnected and can no longer be found by name, its node is gone,
    // and a copy taken from the destroyed node is offered no paste types.
    node.destroy();
    assertFalse(set.isConnected());
    assertNull(manager.getPolyWakeRefinementSet("Wake Refinement Set 1"));
    assertEquals(0, example.managerNode.getChildren().getNodesCount());
    Transferable copied = node.clipboardCopy();
    assertEquals(0, example.managerNode.getPasteTypes(copied).length);
  }
}
