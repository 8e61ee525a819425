// Stands in for STAR-CCM+ (the host, which cannot be had here): the scene's renderer, drawn as one labelled box a visible part.
package star.vis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JComponent;

import star.base.neo.DoubleVector;
import star.base.neo.NamedObject;

/**
 * Draws each part of the scene's layout as a filled box with its name, edged orange and thicker
 * when highlighted, and passes every click to each select handler in turn, ignoring their results,
 * then repaints.
 */
public class SceneView extends JComponent {

  private final Scene _scene;

  SceneView(Scene scene) {
    _scene = scene;
    setPreferredSize(new Dimension(540, 320));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        for (AuxiliarySelectHandler handler : _scene.getAuxiliarySelectHandlers()) {
          handler.handleClick(e, _scene.getDrawableScene());
        }
        repaint();
      }
    });
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(Color.WHITE);
    g2.fillRect(0, 0, getWidth(), getHeight());
    for (Map.Entry<NamedObject, Rectangle> e : _scene.getPartLayout().entrySet()) {
      Rectangle r = e.getValue();
      g2.setColor(colorOf(e.getKey()));
      g2.fill(r);
      boolean highlighted = _scene.getHighlightedParts().contains(e.getKey());
      g2.setColor(highlighted ? Color.ORANGE : Color.DARK_GRAY);
      g2.setStroke(new BasicStroke(highlighted ? 4 : 1));
      g2.draw(r);
      g2.setColor(Color.BLACK);
      g2.drawString(e.getKey().getPresentationName(), r.x + 6, r.y + 24);
    }
  }

  /** The colour of the last displayer that colours the part, else grey; lighter when the scene is transparent. */
  private Color colorOf(NamedObject part) {
    Color color = Color.LIGHT_GRAY;
    for (NamedObject o : _scene.getDisplayerManager().getChildren()) {
      PartDisplayer d = o instanceof PartDisplayer ? (PartDisplayer) o : null;
      if (d != null && d.getColorMode() == 1 && d.getDisplayerColor() != null && d.getParts().getParts().contains(part)) {
        DoubleVector c = d.getDisplayerColor();
        color = new Color(c.get(0).floatValue(), c.get(1).floatValue(), c.get(2).floatValue());
      }
    }
    return _scene.isTransparent() ? new Color(color.getRed(), color.getGreen(), color.getBlue(), 120) : color;
  }
}
