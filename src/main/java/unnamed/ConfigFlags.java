/*
 * Reports whether the persist-last-modified setting is on, using a boolean flag created once at
 * class load with a default of true.
 */
package unnamed;

public final class ConfigFlags implements PlatformFlagSource {
    public static final FlagValue<Boolean> persistLastModified;

    static {
        FlagFactory factory = new FlagFactory(FlagFactoryHelper.forPackage("com.google.android.gms.measurement"));
        persistLastModified = factory.booleanFlag("measurement.config.persist_last_modified", true);
        factory.longFlag("measurement.id.config.persist_last_modified", 0L);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the flag through get() on every call, while isSupported is fixed at true.
        return persistLastModified.get().booleanValue();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
