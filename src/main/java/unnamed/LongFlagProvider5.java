/*
 * Supplies a long flag value by asking the provider singleton's current object for its long value.
 */
package unnamed;

public final class LongFlagProvider5 implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongFlagProvider5();

    @Override
    public final Object zza() {
        final FlagValue2<Long> maxRetries = FlagDefinitions.LONG_FLAG;
        return ProviderSingleton.INSTANCE.zza().longFlagValue();
    }
}
