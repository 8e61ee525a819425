// Stands in for STAR-CCM+ (the host, which cannot be had here): holds named objects by presentation name.
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientServerObjectManager extends ClientServerObject {

  private final List<NamedObject> _objects = new ArrayList<>();

  public ClientServerObjectManager(ClientServerObjectKey key) {
    super(key);
  }

  public NamedObject getObject(String name) {
    for (NamedObject o : _objects) {
      if (name.equals(o.getPresentationName())) {
        return o;
      }
    }
    return null;
  }

  public Collection<NamedObject> getObjects() {
    return new ArrayList<>(_objects);
  }

  /** Adds the object of a new record (whose parent is this manager) under name. */
  public NamedObject add(ClientServerObjectKey key, String name) {
    key.put(NamedObject.PRESENTATION_NAME, name);
    NamedObject object = (NamedObject) key.getObject();
    _objects.add(object);
    getChangedObservable().notifyObservers();
    return object;
  }

  /** A new object of type, added under name. */
  public <T extends NamedObject> T create(Class<T> type, String name) {
    return type.cast(add(getObjectRegistry().createKey(type, getKey(), null), name));
  }

  public void remove(NamedObject object) {
    if (_objects.remove(object)) {
      object.getKey()._removed = true;
      getChangedObservable().notifyObservers();
    }
  }

  public String formatDisplayNameForCopy(NamedObject object) {
    return "Copy of " + object.getPresentationName();
  }
}
