// Stands in for STAR-CCM+ (the host, which cannot be had here): a table of values.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Table extends NamedObject {

  public Table(ClientServerObjectKey key) {
    super(key);
  }
}
