/*
 * Builds a BaseActivity around DefaultConfig's default instance and adds no behavior of its own.
 */
package unnamed;

public final class DefaultConfigHolder extends BaseActivity implements AttributionOrBuilder {
    public DefaultConfigHolder() {
        super(DefaultConfig.getDefaultInstance());
    }
}
