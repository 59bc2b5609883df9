/*
 * Supplies the flag value from SecondaryProviderSingleton unchanged, boxed as an Object, with no
 * narrowing.
 */
package unnamed;

public final class LongFlagProvider2 implements FlagProvider {

    public static final FlagProvider INSTANCE = new LongFlagProvider2();

    @Override
    public final Object get() {
        FlagValue2<Long> flagValue = FlagDefinitions.longFlag;
        return SecondaryProviderSingleton.INSTANCE.getFlags().getValue();
    }
}
