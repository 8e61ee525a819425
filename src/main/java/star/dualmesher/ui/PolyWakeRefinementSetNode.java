/*
 * Shows a wake refinement set as a tree node with a context menu, deletion and clipboard copy. The
 * node keeps the set it wraps. Deleting the node deletes that set and then clears the field, so
 * the accessors and copy are usable only before destroy. Copy keeps the base node's clipboard
 * content and adds the set under its own flavor.
 */
package star.dualmesher.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.Collection;

import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.PasteAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.ExTransferable;

import star.base.neo.NamedObject;
import star.base.neo.ui.NamedObjectNode;
import star.coremodule.actions.RenameObjectAction;
import star.coremodule.actions.SimulationCustomizeAction;
import star.dualmesher.PolyWakeRefinementSelectBoundariesAction;
import star.dualmesher.PolyWakeRefinementSelectFeatureCurvesAction;
import star.dualmesher.PolyWakeRefinementSet;

public class PolyWakeRefinementSetNode extends NamedObjectNode {

  private PolyWakeRefinementSet _wakeRefinementSet;

  public PolyWakeRefinementSetNode(PolyWakeRefinementSet aWakeRefinementSet) throws IntrospectionException {
    super(aWakeRefinementSet, aWakeRefinementSet);
    _wakeRefinementSet = aWakeRefinementSet;
  }

  @Override
  protected SystemAction[] createActions() {
    // A null entry in the OpenIDE action array shows as a menu separator, splitting the refinement
    // actions from the editing ones.
    return new SystemAction[] {
      SystemAction.get(PolyWakeRefinementSelectBoundariesAction.class),
      SystemAction.get(PolyWakeRefinementSelectFeatureCurvesAction.class),
      SystemAction.get(SimulationCustomizeAction.class),
      null,
      SystemAction.get(CopyAction.class),
      SystemAction.get(PasteAction.class),
      SystemAction.get(DeleteAction.class),
      SystemAction.get(RenameObjectAction.class),
    };
  }

  @Override
  public boolean canDestroy() { return true; }

  @Override
  public void destroy() throws IOException {
    // The model object is deleted before the reference is dropped, so the call still has a target.
    _wakeRefinementSet.destroy();
    _wakeRefinementSet = null;
  }

  public PolyWakeRefinementSet getWakeRefinementSet() { return _wakeRefinementSet; }
  
  public Collection<NamedObject> getObjectsToDisplay() {
    return _wakeRefinementSet.getObjectsInSet(); 
  }

  /**
   * The flavor is tied to the set's class, so a paste target can ask for the set itself.
   */
  public final static DataFlavor WAKEREFINEMENTSET_FLAVOR = new DataFlavor(PolyWakeRefinementSet.class, "PolyWakeRefinementSet");

  @Override
  public Transferable clipboardCopy() throws IOException {
    // Wrapping the base transferable keeps the flavors it already offers.
    ExTransferable et = ExTransferable.create(super.clipboardCopy());

    et.put(new ExTransferable.Single(WAKEREFINEMENTSET_FLAVOR) {
      @Override
      protected Object getData() {
        // The field is read when the data is requested, not at copy time, so a set destroyed in
        // between yields null.
        return _wakeRefinementSet;
      }
    });
    return et;
  }
}
