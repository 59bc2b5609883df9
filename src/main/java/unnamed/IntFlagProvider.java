/*
 * Supplies the long flag from ProviderSingleton narrowed to int. The cast keeps only the low 32
 * bits, so 4294967297 becomes 1.
 */
package unnamed;

public final class IntFlagProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        FlagValue2<Long> flagValue = FlagDefinitions.longFlag;
        return (int) ProviderSingleton.INSTANCE.getFlags().getLongValue();
    }
}
