/*
 * Abstract scan item exposing its text and its ScanSource.
 */
package unnamed;

public abstract class ScanItem {
    public abstract String getText();

    public abstract ScanSource getSource();
}
