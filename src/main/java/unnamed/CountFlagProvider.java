/*
 * Returns ProviderSingleton's current count() narrowed from Long to a boxed Integer, so 4294967297
 * wraps to 1.
 */
package unnamed;

public final class CountFlagProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new CountFlagProvider();

    @Override 
    public final Object getValue() {
        FlagValue2<Long> flagValue2L = FlagDefinitions.longValue;
        return Integer.valueOf((int) ((Long) ProviderSingleton.INSTANCE.getValue().count()).longValue());
    }
}
