/*
 * Checks that mesher setting objects, created through the simulation's object registry in the same
 * way as the example's child(), keep the values given to their setters. Out-of-range optimisation
 * cycles and quality thresholds are refused with one line on standard error each, and the previous
 * value stays, while the edge values 1 and 1.0 are accepted. The tests also check the option
 * constants' presentation names and that refinement counts are chosen by integer value. Each test
 * method gets a fresh simulation, because JUnit Jupiter creates a new instance for every test by
 * default.
 */
package star.dualmesher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import star.common.Simulation;
import star.common.Solver;
import star.common.Table;

/** The mesher's settings and options, created from their keys as the host creates them. */
class MesherSettingsTest {

  private final Simulation simulation = Simulation.create("Settings");

  /**
   * asSubclass lets createKey accept a generic Class<T> and throws ClassCastException when T is
   * not a ClientServerObject; type.cast then returns the registered object as T.
   */
  private <T> T create(Class<T> type) {
    return type.cast(simulation.getObjectRegistry()
        .createKey(type.asSubclass(star.base.neo.ClientServerObject.class), simulation.getKey(), type.getSimpleName())
        .getObject());
  }

  @Test
  void dualMesherModelKeepsItsSettingsAndRefusesOutOfRangeValues() throws Exception {
    DualMesherModel model = create(DualMesherModel.class);
    Table table = create(Table.class);
    model.setWriteStandaloneInput(true);
    model.setParallelMeshing(true);
    model.setEnableMeshExpansionControl(true);
    model.setFixBadCells(true);
    model.setOptimizeForDual(true);
    model.setPostOptimize(true);
    model.setShrinkerOption(true);
    model.setMeshSizeTable(table);
    model.setTetOptimizeCycles(4);
    model.setTetQualityThreshold(0.6);
    // These two flags are read through getBoolean by property name, not through typed getters.
    assertTrue(model.getBoolean("WriteStandaloneInput") && model.getBoolean("ParallelMeshing"));
    assertTrue(model.getEnableMeshExpansionControl() && model.getFixBadCells() && model.getOptimizeForDual()
        && model.getPostOptimize() && model.getShrinkerOption());
    assertSame(table, model.getMeshSizeTable());

    // Each refused call prints one line, so splitting on line breaks gives three messages in call
    // order: 0 is below 1, 1.5 is above the range and -0.1 is below it.
    String errors = Gui.stderrOf(() -> {
      model.setTetOptimizeCycles(0);
      model.setTetQualityThreshold(1.5);
      model.setTetQualityThreshold(-0.1);
    });
    assertEquals(Arrays.asList("Optimization Cycles: values less than 1 are not allowed",
        "Quality Threshold: range is [0,1]", "Quality Threshold: range is [0,1]"), Arrays.asList(errors.split("\\R")));
    // The rejections left the earlier values 4 and 0.6 in place.
    assertEquals(4, model.getTetOptimizeCycles());
    assertEquals(0.6, model.getTetQualityThreshold());
    // 1 and 1.0 are the inclusive edges of the allowed ranges.
    model.setTetOptimizeCycles(1);
    model.setTetQualityThreshold(1.0);
    assertEquals(1, model.getTetOptimizeCycles());
    assertEquals(1.0, model.getTetQualityThreshold());
  }

  @Test
  void dualAutoMesherSwitchesAreKeptAndTheSolverIsASolver() {
    DualAutoMesher mesher = create(DualAutoMesher.class);
    mesher.setFixBadCells(true);
    mesher.setOptimizeForDual(true);
    mesher.setBeConformalWithExistingMesh(true);
    mesher.setProjectBoundaryToCad(true);
    assertTrue(mesher.getFixBadCells() && mesher.getOptimizeForDual()
        && mesher.getBeConformalWithExistingMesh() && mesher.getProjectBoundaryToCad());
    // Clearing one switch leaves the others set.
    mesher.setOptimizeForDual(false);
    assertFalse(mesher.getOptimizeForDual());
    assertTrue(mesher.getFixBadCells());
    assertInstanceOf(Solver.class, create(DualMesherSolver.class));
  }

  @Test
  void optionConstantsTakeTheirPresentationNamesFromTheirStarFields() {
    // values() keeps declaration order, which is mm, cm and then m.
    assertEquals(Arrays.asList("mm", "cm", "m"), Arrays.stream(MeshSizeTableUnitOption.Type.values())
        .map(MeshSizeTableUnitOption.Type::getPresentationName).toList());
    assertEquals("2", NumPolyRefinements.Type.TWO.getPresentationName());
    assertEquals("1", NumShrinkerRefinements.Type.ONE.getPresentationName());
  }

  @Test
  void refinementLevelsAreSetByValue() {
    NumPolyRefinements poly = create(NumPolyRefinements.class);
    NumShrinkerRefinements shrinker = create(NumShrinkerRefinements.class);
    // A new object selects ONE, and setting 2 selects TWO.
    assertEquals(NumPolyRefinements.Type.ONE, poly.getSelectedInput().getSelected());
    poly.setNumPolyRefinements(2);
    shrinker.setNumShrinkerRefinements(2);
    assertEquals(NumPolyRefinements.Type.TWO, poly.getSelectedInput().getSelected());
    assertEquals(NumShrinkerRefinements.Type.TWO, shrinker.getSelectedInput().getSelected());
    shrinker.setNumShrinkerRefinements(1);
    assertEquals(NumShrinkerRefinements.Type.ONE, shrinker.getSelectedInput().getSelected());
  }

  @Test
  void onOffOptionsSwitch() {
    PolyRefinement poly = create(PolyRefinement.class);
    ShrinkerOption shrinker = create(ShrinkerOption.class);
    VolumeSourceDualMesherSizeOption source = create(VolumeSourceDualMesherSizeOption.class);
    VolumeControlDualMesherSizeOption control = create(VolumeControlDualMesherSizeOption.class);
    poly.setPolyRefinement(true);
    shrinker.setShrinkerOption(true);
    source.setVolumeSourceDualMesherSizeOption(true);
    control.setVolumeControlDualMesherSizeOption(true);
    assertTrue(poly.getPolyRefinement() && shrinker.getShrinkerOption()
        && source.getVolumeSourceDualMesherSizeOption() && control.getVolumeControlDualMesherSizeOption());
    poly.setPolyRefinement(false);
    shrinker.setShrinkerOption(false);
    source.setVolumeSourceDualMesherSizeOption(false);
    control.setVolumeControlDualMesherSizeOption(false);
    assertFalse(poly.getPolyRefinement() || shrinker.getShrinkerOption()
        || source.getVolumeSourceDualMesherSizeOption() || control.getVolumeControlDualMesherSizeOption());
  }
}
