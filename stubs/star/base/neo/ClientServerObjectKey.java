// Stands in for STAR-CCM+ (the host, which cannot be had here): the server's record of one object.
package star.base.neo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClientServerObjectKey {

  final ObjectRegistry _registry;
  final Class<? extends ClientServerObject> _type;
  final ClientServerObjectKey _parent;
  final String _name;
  /** The values by name; a reference to another object is held as its key. */
  final Map<String, Object> _values = new LinkedHashMap<>();
  boolean _removed;
  private ClientServerObject _object;

  ClientServerObjectKey(ObjectRegistry registry, Class<? extends ClientServerObject> type,
                        ClientServerObjectKey parent, String name) {
    _registry = registry;
    _type = type;
    _parent = parent;
    _name = name;
  }

  /** The client object of this record, made on first call through its (ClientServerObjectKey) constructor. */
  public ClientServerObject getObject() {
    if (_object == null) {
      try {
        _object = _type.getConstructor(ClientServerObjectKey.class).newInstance(this);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create " + _type.getName(), e);
      }
    }
    return _object;
  }

  /** Sets a value of the record without notifying anyone, as the server does. */
  public void put(String name, Object value) {
    _values.put(name, value instanceof ClientServerObject ? ((ClientServerObject) value).getKey() : value);
  }
}
