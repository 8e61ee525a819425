/*
 * Action that opens a feature-curve picking widget panel for a wake refinement set. It first finds
 * the Region that owns the set and then runs a simulation-locking operation. That operation checks
 * that at least one of the region's feature curves appears among the parts of a part displayer in
 * the current scene; if none does, it reports a UserException and returns. Otherwise it installs
 * and refreshes the panel, then shows it later through EdtUtils. setEnabled blocks the action
 * while no scene exists or a part is being edited.
 */
package star.dualmesher;

import java.util.Collection;
import java.util.Vector;

import org.openide.nodes.Node;

import star.base.neo.NamedObject;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.FeatureCurve;
import star.common.Region;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.dualmesher.ui.PolyWakeRefinementSelectFeatureCurves;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.meshing.MeshValueManager;
import star.meshing.SurfaceRep;
import star.meshing.actions.SingleSurfaceRepAction;
import star.vis.Displayer;
import star.vis.EdtUtils;
import star.vis.PartDisplayer;
import star.vis.Scene;

@StarAction(
    display = "Select Feature Curves...")
//[DoNotDocument]
public class PolyWakeRefinementSelectFeatureCurvesAction extends
    SingleSurfaceRepAction {

  @StarField("The current scene must contain atleast one feature curve belonging to the region for which wake refinement set is being created")
  private static final String INCORRECT_PARTS_IN_SCENE =
      Localizer.getField("INCORRECT_PARTS_IN_SCENE");

  /**
   * The set and its node are taken from the action's lookup. The region is found two levels up,
   * through a MeshValueManager, from the set's manager; the casts throw if the objects are
   * arranged any other way.
   */
  protected void performActionOnSurfaceRep(SurfaceRep sr) {
    PolyWakeRefinementSet wr =
        (PolyWakeRefinementSet) lookupObject(PolyWakeRefinementSet.class);
    Node n = (Node) lookupObject(Node.class);
        Region region = (Region) ((MeshValueManager)wr.getPolyWakeRefinementSetManager().getParent()).getParent();

        // Operation to start feature curve selection
        new StartFeatureCurveSelectionOperation(region, wr, getSimulationProcessObject(), n).execute();
    }

    @StarOperation(title = "Select Feature Curves")
    private class StartFeatureCurveSelectionOperation extends SimulationLockOperation {

      private Region _region = null;
      private PolyWakeRefinementSet _wr = null;
      private Node _node = null;

      public StartFeatureCurveSelectionOperation(
          Region region, PolyWakeRefinementSet wr, SimulationProcessObject simDataObj, Node n) {
            super(simDataObj);
            _wr = wr;
            _region = region;
            _node = n;
        }

      protected void performAction() {
            Scene scene = PolyWakeRefinementSelectFeatureCurvesAction.this.getCurrentScene();
            boolean regionPartShown = false;
            // Collects the region's feature curves so that they can be matched against the parts
            // each displayer shows.
            Vector<NamedObject> parts = new Vector<NamedObject>();
            for (FeatureCurve fc: _region.getFeatureCurveManager().getFeatureCurves()) {
                parts.add(fc);
            }
            // Check if any feature curve of the region is shown in the scene
            for (Object o : scene.getDisplayerManager().getChildren()) {
                Displayer d = (Displayer) o;
                if (d instanceof PartDisplayer) {
                    PartDisplayer pd = (PartDisplayer) d;
                    Collection<NamedObject> sceneParts = pd.getParts().getParts();

                    // The first curve found in this displayer sets the flag. The break leaves only
                    // the inner loop, so the remaining displayers are still scanned.
                    for (int i=0;i<parts.size();i++) {
                        if (sceneParts.contains(parts.elementAt(i))) {
                            regionPartShown = true;
                            break;
                        }
                    }
                }
            }

        if (!regionPartShown) {
          NeoErrorManager.getSingleton().notify(
              new UserException(
                  INCORRECT_PARTS_IN_SCENE));
        return;
            }

        PolyWakeRefinementSelectFeatureCurves panel = new PolyWakeRefinementSelectFeatureCurves(_region, _wr, _node);
        scene.setWidgetPanel(panel);
        panel.setScene(scene);
        panel.update(getSimulationProcessObject());

        // Switching the panel to apply/close mode and showing it are posted through EdtUtils
        // instead of running inline here.
        EdtUtils.invokeLater(
            new Runnable() {
              @Override
            public void run() {
                    scene.setWidgetPanelToApplyClose();
                    scene.showWidgetPanel();
                }
            }
        );
    }
    }

    @Override
    public void setEnabled(boolean v) {
        // A false request is applied as is. A true request becomes true only if a current scene
        // exists and is not in part-editing mode, and is false otherwise.
        if(!v) {
            super.setEnabled(v);
    } else {
        Scene scene = getCurrentScene();
            super.setEnabled(scene != null && !scene.isEditingPart());
        }
    }

}
