/*
 * Groups six boxed Long fields, any of which may be null.
 */
package unnamed;

public final class MetricsSnapshot {
    public Long avgValue;
    public Long countValue;
    public Long maxValue;
    public Long minValue;
    public Long sumValue;
    public Long lastValue;
}
