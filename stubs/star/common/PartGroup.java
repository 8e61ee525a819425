// Stands in for STAR-CCM+ (the host, which cannot be had here): the parts of a group, in order.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class PartGroup extends ClientServerObject {

  public PartGroup(ClientServerObjectKey key) {
    super(key);
  }

  /** A new collection at each call. */
  public Collection<NamedObject> getParts() {
    List<NamedObject> parts = new ArrayList<>();
    Object keys = get("Objects");
    if (keys != null) {
      for (Object key : (List<?>) keys) {
        parts.add((NamedObject) ((ClientServerObjectKey) key).getObject());
      }
    }
    return parts;
  }

  public Collection<NamedObject> getObjects() {
    return getParts();
  }

  public void setObjects(Collection<? extends NamedObject> objects) {
    List<ClientServerObjectKey> keys = new ArrayList<>();
    for (NamedObject o : objects) {
      if (!keys.contains(o.getKey())) {
        keys.add(o.getKey());
      }
    }
    set("Objects", List.copyOf(keys));
  }

  public void addPart(NamedObject part) {
    Collection<NamedObject> parts = getParts();
    parts.add(part);
    setObjects(parts);
  }

  public void removePart(NamedObject part) {
    Collection<NamedObject> parts = getParts();
    parts.remove(part);
    setObjects(parts);
  }

  public void removeParts(Collection<? extends NamedObject> removed) {
    Collection<NamedObject> parts = getParts();
    parts.removeAll(removed);
    setObjects(parts);
  }
}
