/*
 * Declares separate readiness checks for the front side, the back side and the whole scan.
 */
package unnamed;

public interface ScanStateChecker {
    boolean isFrontReady();
    boolean isBackReady();
    boolean isComplete();
}
