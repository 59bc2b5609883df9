/*
 * Abstract description of one scan: a vin string plus start and end times as long values.
 */
package unnamed;

public abstract class ScanInfo {
    public abstract String vin();

    public abstract long startTime();

    public abstract long endTime();
}
