// Stands in for STAR-CCM+ (the host, which cannot be had here): named values of a server answer.
package star.base.neo;

import java.util.HashMap;
import java.util.Map;

public class NeoProperty {

  private final Map<String, Object> _values = new HashMap<>();

  public void put(String name, Object value) {
    _values.put(name, value);
  }

  public ClientServerObjectKey getObjectKey(String name, ObjectRegistry registry) {
    return (ClientServerObjectKey) _values.get(name);
  }
}
