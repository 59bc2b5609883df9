/*
 * Contract with two boolean queries, one for readiness and one for validity.
 */
package unnamed;

public interface BooleanCheck {
    boolean isReady();
    boolean isValid();
}
