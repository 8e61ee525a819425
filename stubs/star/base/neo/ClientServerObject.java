// Stands in for STAR-CCM+ (the host, which cannot be had here): a client object over its server record.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Map;

public class ClientServerObject {

  private final ClientServerObjectKey _key;
  private final NeoSubject _changedObservable = new NeoSubject();
  private final PropertyChangeSupport _propertyChange = new PropertyChangeSupport(this);

  public ClientServerObject(ClientServerObjectKey key) {
    _key = key;
  }

  public ClientServerObjectKey getKey() {
    return _key;
  }

  public ObjectRegistry getObjectRegistry() {
    return _key._registry;
  }

  public ClientServerObject getParent() {
    return _key._parent == null ? null : _key._parent.getObject();
  }

  public boolean isConnected() {
    return !_key._removed;
  }

  public NeoSubject getChangedObservable() {
    return _changedObservable;
  }

  public void set(String name, Object value) {
    _key.put(name, value);
    _changedObservable.notifyObservers(name);
  }

  protected Object get(String name) {
    Object value = _key._values.get(name);
    return value instanceof ClientServerObjectKey ? ((ClientServerObjectKey) value).getObject() : value;
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(get(name));
  }

  public int getInt(String name) {
    Object value = get(name);
    return value == null ? 0 : ((Number) value).intValue();
  }

  public double getDouble(String name) {
    Object value = get(name);
    return value == null ? 0.0 : ((Number) value).doubleValue();
  }

  public ClientServerObject getClientServerObject(String name) {
    return (ClientServerObject) get(name);
  }

  /** The child held under name, its record made on first call. */
  protected ClientServerObject child(String name, Class<? extends ClientServerObject> type) {
    if (!_key._values.containsKey(name)) {
      getObjectRegistry().createKey(type, _key, name);
    }
    return getClientServerObject(name);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _propertyChange.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    _propertyChange.removePropertyChangeListener(listener);
  }

  public void firePropertyChange(String name) {
    _propertyChange.firePropertyChange(name, null, null);
  }

  /** Copies every value of other but its presentation name, and the values of its same-named children. */
  public void copyProperties(ClientServerObject other) {
    for (Map.Entry<String, Object> e : other._key._values.entrySet()) {
      Object value = e.getValue();
      if (value instanceof ClientServerObjectKey && ((ClientServerObjectKey) value)._parent == other._key) {
        ClientServerObject mine = getClientServerObject(e.getKey());
        if (mine != null) {
          mine.copyProperties(((ClientServerObjectKey) value).getObject());
        }
      } else if (!e.getKey().equals(NamedObject.PRESENTATION_NAME)) {
        set(e.getKey(), value);
      }
    }
  }

  /** Hands the command to the server and returns its answer. */
  public NeoProperty execute(String command) {
    return StandInServer.execute(this, command);
  }

  /** Journals the macro line that calls method on this object, keeping result under a variable of type. */
  public void methodToJournal(String method, ClientServerObject result, Class<?> type) {
    String name = type.getSimpleName();
    String symbol = Character.toLowerCase(name.charAt(0)) + name.substring(1) + "_" + getObjectRegistry().symbolCount();
    getObjectRegistry().journal(name + " " + symbol + " = " + asJournalSymbol() + "." + method + "();", result, symbol);
  }

  public String asJournalSymbol() {
    String symbol = getObjectRegistry().symbolOf(this);
    if (symbol != null) {
      return symbol;
    }
    if (getParent() == null) {
      String name = getClass().getSimpleName();
      return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "_0";
    }
    return getParent().journalChild(this);
  }

  public String journalChild(ClientServerObject child) {
    String name = child instanceof NamedObject ? ((NamedObject) child).getPresentationName() : child._key._name;
    return asJournalSymbol() + ".getObject(\"" + name + "\")";
  }
}
