// Stands in for STAR-CCM+ (the host, which cannot be had here): the tree node of a named object, named after it.
package star.base.neo.ui;

import java.beans.IntrospectionException;

import org.openide.nodes.Children;

import star.base.neo.NamedObject;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;

public class NamedObjectNode extends StarBeanNode<Object> {

  private final NamedObject _namedObject;

  public NamedObjectNode(Object bean, NamedObject namedObject) throws IntrospectionException {
    super(bean, Children.LEAF);
    _namedObject = namedObject;
    namedObject.getChangedObservable().addObserver(new NeoObserver() {
      @Override
      public void update(NeoSubject subject, Object arg) {
        fireDisplayNameChange(null, getDisplayName());
      }
    });
  }

  @Override
  public String getDisplayName() {
    return _namedObject.getPresentationName();
  }
}
