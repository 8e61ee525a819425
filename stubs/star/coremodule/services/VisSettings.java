// Stands in for STAR-CCM+ (the host, which cannot be had here): the visualization settings.
package star.coremodule.services;

public class VisSettings {

  private static final VisSettings DEFAULT = new VisSettings();

  public static VisSettings getDefault() {
    return DEFAULT;
  }

  /** Whether tree selection highlights in scenes by itself; off, as a new installation has it. */
  public boolean isHighlight() {
    return false;
  }
}
