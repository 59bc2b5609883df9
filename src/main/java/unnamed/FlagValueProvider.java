/*
 * Supplies a flag value by reading ProviderSingleton's long value and narrowing it to an int.
 */
package unnamed;

public final class FlagValueProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new FlagValueProvider();

    @Override
    public final Object getValue() {
        FlagValue2<Long> longFlag = FlagDefinitions.longFlag;
        // The cast keeps only the low 32 bits, so 4294967297 becomes 1.
        return (int) ProviderSingleton.INSTANCE.getValue().getLongValue();
    }
}
