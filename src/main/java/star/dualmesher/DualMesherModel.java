/*
 * Holds the polyhedral mesher's model settings as named properties. Each one is read with
 * getBoolean, getInt, getDouble or getClientServerObject and written with set under the same key
 * string. Most setters store the value directly. The two core-mesh tuning setters validate first;
 * on a bad value they show a localized error dialog and return, leaving the stored value as it was
 * instead of throwing. WriteStandaloneInput and ParallelMeshing have setters but no getter here.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.common.Table;
import star.coremodule.ui.ErrorDialog;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean (
  display = "Polyhedral Mesher",
  hint = "Polyhedral Mesher"
)

//[DoNotDocument]
public class DualMesherModel extends Model {

  public DualMesherModel(ClientServerObjectKey key) {
    super(key);
  }

  public void setWriteStandaloneInput(boolean newValue) {
    set("WriteStandaloneInput", newValue);
  }

  public void setParallelMeshing(boolean newValue) {
    set("ParallelMeshing", newValue);
  }
  
  @StarBeanProperty(
      expert = true,
      display = "Enable Mesh Expansion Control",
      hint = "Control polyhedral mesh density by expansion rate"
  )
  public boolean getEnableMeshExpansionControl() {
    return getBoolean("EnableMeshExpansionControl");
  }

  public void setEnableMeshExpansionControl(boolean newValue) {
    set("EnableMeshExpansionControl", newValue);
  }

  public boolean getFixBadCells() {
    return getBoolean("FixBadCells");
  }

  public void setFixBadCells(boolean newValue) {
    set("FixBadCells", newValue);
  }

  public boolean getOptimizeForDual() {
    return getBoolean("OptimizeForDual");
  }

  public void setOptimizeForDual(boolean newValue) {
    set("OptimizeForDual", newValue);
  }

  @StarBeanProperty(
      expert = true,
      display = "Run Optimizer",
      hint = "Run vertex-based optimizer on final mesh"
  )  
  public boolean getPostOptimize() {
    return getBoolean("PostOptimize");
  }

  public void setPostOptimize(boolean newValue) {
    set("PostOptimize", newValue);
      }
  
  @StarBeanProperty(
      expert = true,
      display = "Include Refinement",
      hint = "Refine existing mesh by cell subdivision"
  )
  public boolean getShrinkerOption() {
    return getBoolean("ShrinkerOption");
  }

  public void setShrinkerOption(boolean newValue) {
    set("ShrinkerOption", newValue);
  }
  
  @StarBeanProperty(
      expert = true,
      display = "Choose a Mesh Size Table",
      hint = "Choose a Mesh Size Table available from Tools"
  )
  public Table getMeshSizeTable() {
    // The property is fetched as a generic client-server object and cast to Table, so the value
    // stored under MeshSizeTable has to be a Table.
    return (Table) getClientServerObject("MeshSizeTable");
  }

  public void setMeshSizeTable(Table t) {
    set("MeshSizeTable", t);
  }

  @StarBeanProperty(
      expert = true,
      display = "Optimization Cycles",
      hint = "Core mesh optimization cycles. This setting should be used in tandem with the Quality Threshold setting to improve the overall mesh quality (at the cost of increased meshing time). Recommended range is between 1 to 8."
  )
  // User settings for polyhedral quality improvement.
  public int getTetOptimizeCycles() {
    return getInt("TetOptimizeCycles");
  }
  
  // Localized message shown when setTetOptimizeCycles rejects a value; the annotation carries the
  // message text for this key.
  @StarField(
      "Optimization Cycles: values less than 1 are not allowed"
  )
  private static final String ERR_OPTIMIZE_CYCLES_RANGE = Localizer.getField(
      "ERR_OPTIMIZE_CYCLES_RANGE"
  );
  
  // Any value below 1, such as 0 or -3, brings up the error dialog and is not stored. There is no
  // upper bound, so 20 is stored even though the hint recommends 1 to 8.
  public void setTetOptimizeCycles(int newValue) {
    if (newValue < 1) {
      new ErrorDialog(ERR_OPTIMIZE_CYCLES_RANGE).show();
    } else {
      set("TetOptimizeCycles", newValue);
    }
  }
  
  @StarBeanProperty(
      expert = true,
      display = "Quality Threshold",
      hint = "Core mesh threshold quality. This setting should be used in tandem with the Optimization Cycles setting to improve the overall mesh quality (at the cost of increased meshing time). Recommended range is between 0.4 to 1.0."
  )
  public double getTetQualityThreshold() {
    return getDouble("TetQualityThreshold");
  }
  
  @StarField(
      "Quality Threshold: range is [0,1]"
  )
  private static final String ERR_QUALITY_THRESHOLD_RANGE = Localizer.getField(
      "ERR_QUALITY_THRESHOLD_RANGE"
  );
  
  // Accepts the closed range 0.0 to 1.0, so both 0.0 and 1.0 are stored. A value of -0.1 or 1.2
  // brings up the error dialog and the previous threshold stays. A NaN fails both comparisons and
  // is therefore stored.
  public void setTetQualityThreshold(double newValue) {
    if ((newValue < 0.0) || (newValue > 1.0)) {
      new ErrorDialog(ERR_QUALITY_THRESHOLD_RANGE).show();
    } else {
      set("TetQualityThreshold", newValue);
    }
  }
}
