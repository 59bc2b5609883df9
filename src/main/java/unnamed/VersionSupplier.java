/*
 * FlagProvider whose provide() returns version() from VersionRegistry's supplier, fetching it
 * again on every call.
 */
package unnamed;

public final class VersionSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new VersionSupplier();

    @Override
    public final Object provide() {
        FlagValue2<Long> flagValue2 = FlagDefinitions.flag;
        return VersionRegistry.instance.supplier.get().version();
    }
}
