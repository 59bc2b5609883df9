/*
 * FlagProvider whose get returns the long flag value from the object held by
 * ProviderSingleton.INSTANCE, boxed as an Object.
 */
package unnamed;

public final class ConfigFlagSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        FlagValue2<Long> DoubleFlag = FlagDefinitions.longFlag;
        return ProviderSingleton.INSTANCE.get().longFlagValue();
    }
}
