/*
 * Accepts a reflected Field at construction and keeps no state.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedField
{
    public ReflectedField(final Field f) {
    }
}
