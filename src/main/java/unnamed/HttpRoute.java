/*
 * Runtime-retained method annotation giving an HTTP method name, a path that defaults to empty,
 * and whether a body is sent.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
