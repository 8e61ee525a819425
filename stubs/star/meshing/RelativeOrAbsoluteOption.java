// Stands in for STAR-CCM+ (the host, which cannot be had here): the choice between a relative and an absolute size.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;

public class RelativeOrAbsoluteOption extends EnumeratedOption<RelativeOrAbsoluteOption.Type> {

  public enum Type implements Localizable, SerializableEnum {
    RELATIVE(0, "Relative to base"),
    ABSOLUTE(1, "Absolute");

    private final int _value;
    private final String _presentationName;

    Type(int value, String presentationName) {
      _value = value;
      _presentationName = presentationName;
    }

    public int getValue() {
      return _value;
    }

    public String getPresentationName() {
      return _presentationName;
    }
  }

  public RelativeOrAbsoluteOption(ClientServerObjectKey key) {
    super(key);
  }
}
