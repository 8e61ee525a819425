// Stands in for STAR-CCM+ (the host, which cannot be had here): a part that can be selected in a scene.
package star.common;

public interface Selectable {

  /** Tells the simulation's selected observable that sel alone is selected. */
  class SelectedNotifier {
    private final Selectable _selectable;

    public SelectedNotifier(Selectable selectable) {
      _selectable = selectable;
    }
  }

  /** Tells the simulation's selected observable that sel is added to the selection. */
  class AddToSelectedNotifier extends SelectedNotifier {

    public AddToSelectedNotifier(Selectable selectable) {
      super(selectable);
    }
  }

  /** Tells the simulation's selected observable that sel is taken out of the selection. */
  class RemoveFromSelectedNotifier {
    private final Selectable _selectable;

    public RemoveFromSelectedNotifier(Selectable selectable) {
      _selectable = selectable;
    }
  }
}
