// Stands in for STAR-CCM+ (the host, which cannot be had here): a BeanNode whose menu is its createActions() and whose sheet shows the @StarBeanProperty properties.
package star.base.neo.ui;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.swing.Action;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.lookup.Lookups;

import star.locale.annotation.StarBeanProperty;

abstract class StarBeanNode<T> extends BeanNode<T> {

  StarBeanNode(T bean, Children children) throws IntrospectionException {
    super(bean, children, Lookups.singleton(bean));
  }

  @Override
  public Action[] getActions(boolean context) {
    return getActions();
  }

  /** Keeps the properties whose getters carry @StarBeanProperty, under its display text and hint. */
  @Override
  protected void createProperties(T bean, BeanInfo info) {
    super.createProperties(bean, info);
    Sheet.Set properties = getSheet().get(Sheet.PROPERTIES);
    for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
      Method getter = descriptor.getReadMethod();
      StarBeanProperty star = getter == null ? null : getter.getAnnotation(StarBeanProperty.class);
      Node.Property<?> property = properties.get(descriptor.getName());
      if (star == null) {
        properties.remove(descriptor.getName());
      } else if (property != null) {
        property.setDisplayName(star.display());
        property.setShortDescription(star.hint());
      }
    }
  }
}
