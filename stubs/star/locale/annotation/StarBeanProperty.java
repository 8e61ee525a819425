// Stands in for STAR-CCM+ (the host, which cannot be had here): the display text of a bean property.
package star.locale.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface StarBeanProperty {
  boolean expert() default false;
  String display();
  String hint() default "";
  int index() default 0;
  Class<?> editor() default Object.class;
}
