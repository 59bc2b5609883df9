/*
 * Supplies a long flag value by asking the provider singleton's current object for its fallback
 * long value.
 */
package unnamed;

public final class FallbackLongFlagProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new FallbackLongFlagProvider();

    @Override
    public final Object zza() {
        final FlagValue2<Long> maxRetries = FlagDefinitions.LONG_FLAG;
        return ProviderSingleton.INSTANCE.zza().fallbackLongFlagValue();
    }
}
