/*
 * Relative target size for wake refinement, a RelativeSize with a deprecated percentage setter
 * that rejects non-positive input.
 */
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.UserException;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;
import star.meshing.RelativeSize;

@StarBean (
  display = "Relative Target Size",
  hint = "Relative Wake Refinement Size"
)
//[DoNotDocument]
public class PolyRelativeWakeRefinementSize extends RelativeSize {

  @StarField("Wake refinement size must be > 0")
  private final static String INVALID_SIZE
      = Localizer.getField("INVALID_SIZE");

  public PolyRelativeWakeRefinementSize(ClientServerObjectKey key) {
    super(key);
        }

  @Deprecated
  public void setPercentage(double val) {
    // Zero and negative values, such as 0 or -5, throw a UserException carrying the localized
    // message. A value of 5 is passed on to the relative size value.
    if (val <= 0) {
        throw new UserException(INVALID_SIZE);
        }
    else {
        getRelativeSize().setValue(val);
        }
    }
}
