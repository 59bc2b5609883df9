/*
 * A documented annotation for method parameters that is kept at runtime. It carries a required
 * string value and an encoded flag, which defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam3 {
  String value();
  boolean encoded() default false;
}
