// Stands in for STAR-CCM+ (the host, which cannot be had here): the tree node of a manager: a bean node with one child node a managed object.
package star.base.neo.ui;

import java.beans.IntrospectionException;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NamedObject;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.Simulation;
import star.common.ui.SimulationProcessNodeManager;
import star.common.ui.SimulationView;
import star.locale.annotation.StarBean;

public class ClientServerObjectManagerNode extends StarBeanNode<ClientServerObjectManager> {

  public ClientServerObjectManagerNode(ClientServerObjectManager manager) throws IntrospectionException {
    super(manager, new ManagedChildren(manager));
    StarBean bean = manager.getClass().getAnnotation(StarBean.class);
    if (bean != null) {
      setDisplayName(bean.display());
    }
  }

  public ManagedChildren getChildrenNodes() {
    return (ManagedChildren) getChildren();
  }

  /** The tree view of the manager's simulation. */
  public SimulationView getSimulationView() {
    ClientServerObject o = getBean();
    while (!(o instanceof Simulation)) {
      o = o.getParent();
    }
    return SimulationProcessNodeManager.getSingleton().getSimulationNode((Simulation) o).getSimulationView();
  }

  /** One node a managed object, pkg.X shown by pkg.ui.XNode(X), renewed when the manager changes. */
  public static class ManagedChildren extends Children.Keys<NamedObject> {

    ManagedChildren(final ClientServerObjectManager manager) {
      setKeys(manager.getObjects());
      manager.getChangedObservable().addObserver(new NeoObserver() {
        @Override
        public void update(NeoSubject subject, Object arg) {
          setKeys(manager.getObjects());
        }
      });
    }

    public Node getNode(ClientServerObject object) {
      for (Node node : getNodes()) {
        if (node.getLookup().lookup(ClientServerObject.class) == object) {
          return node;
        }
      }
      return null;
    }

    @Override
    protected Node[] createNodes(NamedObject object) {
      Class<?> type = object.getClass();
      try {
        Class<?> nodeType = Class.forName(type.getPackageName() + ".ui." + type.getSimpleName() + "Node");
        return new Node[] {(Node) nodeType.getConstructor(type).newInstance(object)};
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no node for " + type.getName(), e);
      }
    }
  }
}
