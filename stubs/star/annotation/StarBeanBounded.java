// Stands in for STAR-CCM+ (the host, which cannot be had here): the bounds a bean property shows.
package star.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface StarBeanBounded {
  double min() default Double.NEGATIVE_INFINITY;
}
