/*
 * Tests a reflected field, or separately a class type, against one condition.
 */
package unnamed;

public interface ClassMatcher {
    boolean matches(ReflectedField reflectedField);

    boolean matchesType(Class<?> type);
}
