package star.dualmesher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.function.Executable;

import star.base.neo.NamedObject;
import star.vis.Scene;

/** What a user does: standard error read, clicks in the scene view, buttons and popup menus pressed. */
final class Gui {

  /**
   * Returns what the code wrote to standard error. Any throwable becomes an AssertionError, and
   * the old stream is put back even then.
   */
  static String stderrOf(Executable code) throws Exception {
    PrintStream old = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush, so every line printed is in the buffer before it is read.
    System.setErr(new PrintStream(out, true));
    try {
      code.execute();
    } catch (Throwable t) {
      throw new AssertionError(t);
    } finally {
      System.setErr(old);
    }
    return out.toString();
  }

  /** Runs code on the event thread after what is queued there. */
  static void edt(Runnable code) throws Exception {
    // Blocks until the code has run. invokeAndWait throws an Error when called from the event
    // thread itself.
    SwingUtilities.invokeAndWait(code);
  }

  /** A click with the button (1 left, 3 right) on the part's box in the scene view, or at the far corner. */
  static void click(Scene scene, NamedObject part, int button, boolean ctrl) throws Exception {
    // Clicks 2 pixels inside the box's top-left corner. With no part, the 1x1 box at (530,310)
    // gives a click at (532,312).
    Rectangle box = part == null ? new Rectangle(530, 310, 1, 1) : scene.getPartLayout().get(part);
    Component view = scene.getSceneView();
    edt(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0,
        ctrl ? InputEvent.CTRL_DOWN_MASK : 0, box.x + 2, box.y + 2, 1, button == 3, button)));
  }

  /**
   * Depth-first in component order, a container before its children. A matching container is still
   * searched inside.
   */
  static <T extends Component> List<T> find(Container root, Class<T> type, Predicate<T> test) {
    List<T> found = new ArrayList<>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c) && test.test(type.cast(c))) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(find((Container) c, type, test));
      }
    }
    return found;
  }

  static void pressButton(Container panel, String toolTip) throws Exception {
    // Throws IndexOutOfBoundsException when no button has this tool tip.
    AbstractButton button = find(panel, AbstractButton.class, b -> toolTip.equals(b.getToolTipText())).get(0);
    edt(button::doClick);
  }

  /** The texts of the popup menu shown; then the item with the given text is chosen, or the menu closed. */
  static List<String> popup(String choose) throws Exception {
    List<JMenuItem> items = new ArrayList<>();
    for (Window w : Window.getWindows()) {
      // Searches every window, as a popup may open in a window of its own. Only showing items
      // count.
      items.addAll(find(w, JMenuItem.class, Component::isShowing));
    }
    List<String> texts = new ArrayList<>();
    for (JMenuItem item : items) {
      texts.add(item.getText());
    }
    // A text that matches no item clicks nothing, so the menu is only closed.
    edt(() -> items.stream().filter(i -> i.getText().equals(choose)).forEach(JMenuItem::doClick));
    // Hiding the menus keeps their items out of the next call's list.
    edt(() -> items.forEach(i -> i.getParent().setVisible(false)));
    return texts;
  }
}
