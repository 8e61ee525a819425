// Stands in for STAR-CCM+ (the host, which cannot be had here): a handler of mouse clicks in a scene view.
package star.vis;

import java.awt.event.MouseEvent;

import star.vis.scenegraph.DrawableScene;

public abstract class AuxiliarySelectHandler {

  public abstract boolean handleClick(MouseEvent e, DrawableScene ds);
}
