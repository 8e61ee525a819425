// Stands in for STAR-CCM+ (the host, which cannot be had here): a scene: its displayers and view state, and the window of its view and widget panel.
package star.vis;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.common.Simulation;
import star.coremodule.ui.SourceEditorPanel;
import star.meshing.SurfaceRep;
import star.vis.scenegraph.DrawableScene;

/**
 * Keeps the scene's view state in plain lists and flags, and each setter that changes what is
 * drawn calls updateInternal, which repaints only once getSceneView has made the view.
 * getPartLayout places each part of the part displayers that is not hidden, once each, in a grid
 * four boxes wide: the sixth part (i = 5) gets a 120 by 40 box at x 140, y 60. showWidgetPanel
 * does nothing when headless or before setWidgetPanel. Otherwise it opens a frame with the view
 * beside the panel, shows Apply only after setWidgetPanelToApplyClose, and repaints every 250 ms
 * until the frame closes, and Close or the window's close box runs closeWidgetPanel.
 */
public class Scene extends NamedObject {

  private final List<AuxiliarySelectHandler> _selectHandlers = new ArrayList<>();
  private final List<NamedObject> _hiddenParts = new ArrayList<>();
  private final List<NamedObject> _highlightedParts = new ArrayList<>();
  private final SceneWidgetControl _sceneWidgetControl = new SceneWidgetControl();
  private final DrawableScene _drawableScene = new DrawableScene(this);
  private boolean _transparent;
  private boolean _editingPart;
  private boolean _widgetPanelApplyClose;
  private boolean _widgetPanelAcceptEnabled;
  private SurfaceRep _representation;
  private SourceEditorPanel _widgetPanel;
  private SceneView _view;
  private JFrame _window;
  private JButton _applyButton;

  public Scene(ClientServerObjectKey key) {
    super(key);
  }

  public DisplayerManager getDisplayerManager() {
    return (DisplayerManager) child("Displayers", DisplayerManager.class);
  }

  public SceneManager getSceneManager() {
    return (SceneManager) getParent();
  }

  public Simulation getSimulation() {
    return (Simulation) getParent().getParent();
  }

  public DrawableScene getDrawableScene() {
    return _drawableScene;
  }

  public SceneWidgetControl getSceneWidgetControl() {
    return _sceneWidgetControl;
  }

  public void applyRepresentation(SurfaceRep representation) {
    _representation = representation;
    updateInternal();
  }

  public void addAuxiliarySelectHandler(AuxiliarySelectHandler handler) {
    _selectHandlers.add(handler);
  }

  public void removeAuxiliarySelectHandler(AuxiliarySelectHandler handler) {
    _selectHandlers.remove(handler);
  }

  public List<AuxiliarySelectHandler> getAuxiliarySelectHandlers() {
    return new ArrayList<>(_selectHandlers);
  }

  public boolean isTransparent() {
    return _transparent;
  }

  public void makeTransparent(boolean transparent) {
    _transparent = transparent;
    updateInternal();
  }

  public boolean isEditingPart() {
    return _editingPart;
  }

  public void setEditingPart(boolean editingPart) {
    _editingPart = editingPart;
  }

  public void hideParts(Collection<? extends NamedObject> parts) {
    _hiddenParts.addAll(parts);
    updateInternal();
  }

  public void restoreHiddenPart(NamedObject part) {
    _hiddenParts.remove(part);
    updateInternal();
  }

  public List<NamedObject> getHiddenParts() {
    return new ArrayList<>(_hiddenParts);
  }

  /** Highlights exactly the given parts. */
  public void highlightPart(Collection<? extends NamedObject> parts) {
    _highlightedParts.clear();
    _highlightedParts.addAll(parts);
    updateInternal();
  }

  public void removeHighlightParts(Collection<? extends NamedObject> parts) {
    _highlightedParts.removeAll(parts);
    updateInternal();
  }

  public void clearHighlightParts() {
    highlightPart(new ArrayList<NamedObject>());
  }

  public List<NamedObject> getHighlightedParts() {
    return new ArrayList<>(_highlightedParts);
  }

  public void updatePipeline() {
    updateInternal();
  }

  public void updateInternal() {
    if (_view != null) {
      _view.repaint();
    }
  }

  /** Where each visible part of the part displayers is drawn, once each, in order. */
  public Map<NamedObject, Rectangle> getPartLayout() {
    Map<NamedObject, Rectangle> layout = new LinkedHashMap<>();
    for (NamedObject displayer : getDisplayerManager().getChildren()) {
      if (displayer instanceof PartDisplayer) {
        for (NamedObject part : ((PartDisplayer) displayer).getParts().getParts()) {
          if (!_hiddenParts.contains(part) && !layout.containsKey(part)) {
            int i = layout.size();
            layout.put(part, new Rectangle(10 + (i % 4) * 130, 10 + (i / 4) * 50, 120, 40));
          }
        }
      }
    }
    return layout;
  }

  /** The view of the scene, whose clicks go to the select handlers. */
  public SceneView getSceneView() {
    if (_view == null) {
      _view = new SceneView(this);
    }
    return _view;
  }

  public SourceEditorPanel getWidgetPanel() {
    return _widgetPanel;
  }

  public void setWidgetPanel(SourceEditorPanel panel) {
    _widgetPanel = panel;
  }

  public void setWidgetPanelToApplyClose() {
    _widgetPanelApplyClose = true;
  }

  public boolean isWidgetPanelAcceptEnabled() {
    return _widgetPanelAcceptEnabled;
  }

  public void setWidgetPanelAcceptEnabled(boolean enabled) {
    _widgetPanelAcceptEnabled = enabled;
    if (_applyButton != null) {
      _applyButton.setEnabled(enabled);
    }
  }

  /** Opens the window of the scene view beside the widget panel; none when headless. */
  public void showWidgetPanel() {
    if (GraphicsEnvironment.isHeadless() || _widgetPanel == null) {
      return;
    }
    if (_window != null) {
      _window.dispose();
    }
    _window = new JFrame(getPresentationName() + (_representation == null ? "" : " - " + _representation.getPresentationName()));
    Box side = Box.createVerticalBox();
    side.add(new JLabel(_widgetPanel.getTitle()));
    side.add(_widgetPanel);
    Box buttons = Box.createHorizontalBox();
    _applyButton = new JButton("Apply");
    _applyButton.setEnabled(_widgetPanelAcceptEnabled);
    _applyButton.addActionListener(e -> applyWidgetPanel());
    if (_widgetPanelApplyClose) {
      buttons.add(_applyButton);
    }
    JButton close = new JButton("Close");
    close.addActionListener(e -> closeWidgetPanel());
    buttons.add(close);
    side.add(buttons);
    _window.add(getSceneView(), BorderLayout.CENTER);
    _window.add(side, BorderLayout.EAST);
    _window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    Timer repaint = new Timer(250, e -> updateInternal());
    repaint.start();
    _window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        closeWidgetPanel();
      }

      @Override
      public void windowClosed(WindowEvent e) {
        repaint.stop();
      }
    });
    _window.pack();
    _window.setVisible(true);
  }

  /** Apply: the widget panel's onApply(). */
  public void applyWidgetPanel() {
    _widgetPanel.onApply();
  }

  /** Close: the widget panel's onClose(), then the panel and its window go. */
  public void closeWidgetPanel() {
    SourceEditorPanel panel = _widgetPanel;
    if (panel != null) {
      panel.onClose();
    }
    _widgetPanel = null;
    _applyButton = null;
    if (_window != null) {
      _window.dispose();
      _window = null;
    }
  }

  /** Whether the scene itself may accept. */
  public static class SceneWidgetControl {

    private boolean _acceptEnabled = true;

    public boolean isAcceptEnabled() {
      return _acceptEnabled;
    }

    public void setAcceptEnabled(boolean enabled) {
      _acceptEnabled = enabled;
    }
  }
}
