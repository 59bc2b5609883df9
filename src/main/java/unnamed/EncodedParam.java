/*
 * Runtime-retained, documented annotation for method parameters that names an encoding, "binary"
 * by default, plus a value that reflection can read.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface EncodedParam {
  String encoding() default "binary";

  String value() default "";
}
