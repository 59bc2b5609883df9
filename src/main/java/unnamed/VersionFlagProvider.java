/*
 * Flag provider singleton that reads FlagDefinitions.longFlag into a local, then returns get() of
 * the object CachedSupplier.INSTANCE supplies.
 */
package unnamed;

public final class VersionFlagProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new VersionFlagProvider();

    @Override
    public final Object getValue() {
        final FlagValue2<Long> flagValue2 = FlagDefinitions.longFlag;
        return CachedSupplier.INSTANCE.get().get();
    }
}
