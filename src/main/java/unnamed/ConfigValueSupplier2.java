/*
 * Each call to get returns the long value read from the current FlagSettings instance.
 */
package unnamed;

public final class ConfigValueSupplier2 implements FlagProvider {
    public static final FlagProvider instance = new ConfigValueSupplier2();

    @Override
    public final Object get() {
        FlagValue2<Long> flagValue2 = FlagDefinitions.longFlag;
        return FlagSettings.instance.get().getLongValue();
    }
}
