// Stands in for STAR-CCM+ (the host, which cannot be had here): the input of an object selector: the objects of a group.
package star.coremodule.objectselector;

import java.util.Collection;

import star.base.neo.NamedObject;
import star.common.PartGroup;

public class ObjectSelectorInput {

  private final Collection<NamedObject> _selected;

  public ObjectSelectorInput(PartGroup group) {
    _selected = group.getObjects();
  }

  public Collection<NamedObject> getSelectedInstances() {
    return _selected;
  }
}
