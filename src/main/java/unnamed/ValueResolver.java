/*
 * Resolves a value for a string key; the result type is left open.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(String str);
}
