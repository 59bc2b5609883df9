/*
 * Flag provider singleton that reads FlagDefinitions.longFlag into a local, then returns
 * longFlagValue() of the object ProviderSingleton.INSTANCE supplies.
 */
package unnamed;

public final class LongFlagProvider4 implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongFlagProvider4();

    @Override
    public final Object getValue() {
        final FlagValue2<Long> flagValue2 = FlagDefinitions.longFlag;
        return ProviderSingleton.INSTANCE.get().longFlagValue();
    }
}
