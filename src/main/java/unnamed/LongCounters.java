/*
 * Mutable holder of nullable Long timing, value and percentage fields.
 */
package unnamed;

public final class LongCounters {
    public Long endTimeMs;

    public Long value;
    public Long startTimeMs;
    public Long durationMs;

    public Long maxPercentage;
    public Long minPercentage;
}
