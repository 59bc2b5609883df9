/*
 * Returns ProviderSingleton's current resolve() result narrowed from Long to a boxed Integer;
 * out-of-range values wrap, so 4294967297 becomes 1.
 */
package unnamed;

public final class LongFlagProvider3 implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongFlagProvider3();

    @Override 
    public final Object getValue() {
        FlagValue2<Long> flagValue2L = FlagDefinitions.longValue;
        return Integer.valueOf((int) ((Long) ProviderSingleton.INSTANCE.getValue().resolve()).longValue());
    }
}
