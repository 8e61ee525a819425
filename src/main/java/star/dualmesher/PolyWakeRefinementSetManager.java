/*
 * Looks up wake refinement sets by name and creates new ones. Creation runs a server command,
 * resolves the returned key in this manager's registry into the new set, and journals the call.
 */
package star.dualmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoProperty;
import star.locale.annotation.StarBean;

@StarBean(display="Polyhedral Wake Refinement",
          hint="Wake refinement set manager")
public class PolyWakeRefinementSetManager extends ClientServerObjectManager {
  
  public PolyWakeRefinementSetManager(ClientServerObjectKey key) {
    super(key);
  }
  
  public PolyWakeRefinementSet getPolyWakeRefinementSet(String name) {
    // The cast throws if the name maps to an object of another type.
    return (PolyWakeRefinementSet)getObject(name);
  }
  
  public PolyWakeRefinementSet createPolyWakeRefinementSet() {
    NeoProperty response = execute("PolyCreateWakeRefinementSet");
    // The new set's key is read from the response under "PolyWakeRefinementSet", and the cast
    // assumes the server created that type.
    ClientServerObjectKey newWakeRefinementSetKey = response.getObjectKey("PolyWakeRefinementSet",
                                                                          getObjectRegistry());
    PolyWakeRefinementSet created = (PolyWakeRefinementSet)newWakeRefinementSetKey.getObject();    
    methodToJournal("createPolyWakeRefinementSet", created, PolyWakeRefinementSet.class);
    return created;
  }
    
  public Class<? extends ClientServerObject> getManagedType() {
    // Reports the general ClientServerObject type rather than the set class.
    return ClientServerObject.class;
  }

}
