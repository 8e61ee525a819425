// Stands in for STAR-CCM+ (the host, which cannot be had here): makes the records' keys and keeps the macro journal.
package star.base.neo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ObjectRegistry {

  private final List<String> _journal = new ArrayList<>();
  private final Map<ClientServerObject, String> _symbols = new IdentityHashMap<>();

  /** A new record of the given type; with a name, it is held by its parent under that name. */
  public ClientServerObjectKey createKey(Class<? extends ClientServerObject> type,
                                         ClientServerObjectKey parent, String name) {
    ClientServerObjectKey key = new ClientServerObjectKey(this, type, parent, name);
    if (parent != null && name != null) {
      parent._values.put(name, key);
    }
    return key;
  }

  /** The macro lines journaled so far. */
  public List<String> getJournal() {
    return new ArrayList<>(_journal);
  }

  void journal(String line, ClientServerObject result, String symbol) {
    _journal.add(line);
    _symbols.put(result, symbol);
  }

  String symbolOf(ClientServerObject object) {
    return _symbols.get(object);
  }

  int symbolCount() {
    return _symbols.size();
  }
}
