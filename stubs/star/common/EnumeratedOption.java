// Stands in for STAR-CCM+ (the host, which cannot be had here): an option choosing one constant of its enum Type.
package star.common;

import java.lang.reflect.ParameterizedType;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;

public class EnumeratedOption<T extends Enum<T>> extends ClientServerObject {

  public EnumeratedOption(ClientServerObjectKey key) {
    super(key);
  }

  @SuppressWarnings("unchecked")
  private T[] getConstants() {
    ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
    return ((Class<T>) type.getActualTypeArguments()[0]).getEnumConstants();
  }

  /** The value of the chosen constant, held under the option's class name; none set: the first constant. */
  public int getSelected() {
    Object value = get(getClass().getSimpleName());
    return value == null ? ((SerializableEnum) getConstants()[0]).getValue() : ((Number) value).intValue();
  }

  public EnumeratedOptionInput<T> getSelectedInput() {
    int selected = getSelected();
    for (T constant : getConstants()) {
      if (((SerializableEnum) constant).getValue() == selected) {
        return new EnumeratedOptionInput<T>(constant);
      }
    }
    return null;
  }

  public void setSelectedInput(EnumeratedOptionInput<T> input) {
    set(getClass().getSimpleName(), ((SerializableEnum) input.getSelected()).getValue());
  }
}
