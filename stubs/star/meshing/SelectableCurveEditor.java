// Stands in for STAR-CCM+ (the host, which cannot be had here): picks feature curves in a scene: the chosen ones drawn in a coloured displayer, the selected ones highlighted.
package star.meshing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.DoubleVector;
import star.base.neo.NamedObject;
import star.common.FeatureCurve;
import star.vis.PartDisplayer;
import star.vis.Scene;

public class SelectableCurveEditor {

  private final Scene _scene;
  private final List<FeatureCurve> _curves;
  private final List<NamedObject> _chosen = new ArrayList<>();
  private final List<NamedObject> _selected = new ArrayList<>();
  private final PartDisplayer _chosenDisplayer;

  SelectableCurveEditor(Collection<FeatureCurve> curves, Scene scene) {
    _scene = scene;
    _curves = new ArrayList<>(curves);
    _chosenDisplayer = scene.getDisplayerManager().createPartDisplayer("Chosen Curves", 1, 1);
    _chosenDisplayer.setColorMode(1);
    _chosenDisplayer.setDisplayerColor(new DoubleVector(new double[] {1.0, 0.0, 1.0}));
  }

  private void mark() {
    _chosenDisplayer.getParts().setObjects(_chosen);
    _scene.highlightPart(_selected);
  }

  public void selectCurve(FeatureCurve curve) {
    if (_curves.contains(curve) && !_selected.contains(curve)) {
      _selected.add(curve);
    }
    mark();
  }

  public void deselectCurve(FeatureCurve curve) {
    _selected.remove(curve);
    mark();
  }

  public void deselectAll() {
    _selected.clear();
    mark();
  }

  public Collection<NamedObject> getSelected() {
    return new ArrayList<>(_selected);
  }

  /** Chooses the selected curves. */
  public void addSelected() {
    for (NamedObject curve : getSelected()) {
      addCurve((FeatureCurve) curve);
    }
  }

  public void removeSelected() {
    _chosen.removeAll(_selected);
    mark();
  }

  public void addCurve(FeatureCurve curve) {
    if (!_chosen.contains(curve)) {
      _chosen.add(curve);
    }
    mark();
  }

  public void addCurves(Collection<FeatureCurve> curves) {
    for (FeatureCurve curve : curves) {
      addCurve(curve);
    }
  }

  public void removeCurve(FeatureCurve curve) {
    _chosen.remove(curve);
    mark();
  }

  public void removeAll() {
    _chosen.clear();
    mark();
  }

  void stop() {
    _scene.getDisplayerManager().deleteDisplayer(_chosenDisplayer);
    _scene.clearHighlightParts();
  }
}
