/*
 * Single-method source of an on/off value, read through isEnabled.
 */
package unnamed;

public interface BooleanSource {
    boolean isEnabled();
}
