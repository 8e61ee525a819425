// Stands in for STAR-CCM+ (the host, which cannot be had here): a titled list of objects.
package star.base.neo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class NeoNamedVerticalList extends JPanel {

  private final DefaultListModel<Object> _model = new DefaultListModel<>();
  private final JList<Object> _list = new JList<>(_model);

  /** A list titled title, of the given ListSelectionModel mode, scrolled when scrollable, of width by height. */
  public NeoNamedVerticalList(String title, int selectionMode, boolean scrollable, int width, int height) {
    super(new BorderLayout());
    setBorder(BorderFactory.createTitledBorder(title));
    _list.setSelectionMode(selectionMode);
    add(scrollable ? new JScrollPane(_list) : _list, BorderLayout.CENTER);
    setPreferredSize(new Dimension(width, height));
  }

  public JList getList() {
    return _list;
  }

  public void setSingleSelection(boolean single) {
    _list.setSelectionMode(single ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  }

  public void addItem(Object item) {
    _model.addElement(item);
  }

  public void removeItem(Object item) {
    _model.removeElement(item);
  }

  public void removeItems(Collection<?> items) {
    for (Object item : items) {
      _model.removeElement(item);
    }
  }

  /** A new Vector of all the items. */
  public Vector getAllItems() {
    return new Vector<>(Collections.list(_model.elements()));
  }

  public boolean isEmpty() {
    return _model.isEmpty();
  }

  /** The selected item, or null. */
  public Object getSelected() {
    return _list.getSelectedValue();
  }

  public Object[] getSelectedValues() {
    return _list.getSelectedValuesList().toArray();
  }
}
