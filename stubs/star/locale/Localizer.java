// Stands in for STAR-CCM+ (the host, which cannot be had here): the localized texts of @StarField.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {

  /** The @StarField text of the field or enum constant called name in the calling class, else name. */
  public static String getField(String name) {
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try {
      StarField field = caller.getDeclaredField(name).getAnnotation(StarField.class);
      return field == null ? name : field.value();
    } catch (NoSuchFieldException e) {
      return name;
    }
  }
}
