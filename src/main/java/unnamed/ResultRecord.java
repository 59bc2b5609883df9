/*
 * Mutable holder for extras, a nullable Integer version and a primary value.
 */
package unnamed;

public final class ResultRecord {
    public ExtraValues extras;
    public Integer version;
    public PrimaryValue primary;
}
