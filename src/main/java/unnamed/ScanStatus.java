/*
 * Status check that reports whether a scan is valid and complete.
 */
package unnamed;

public interface ScanStatus {
    boolean isValid();

    boolean isComplete();

}
