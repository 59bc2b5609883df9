/*
 * Flag provider whose zza returns the value of readLong on the object given by
 * ProviderSingleton.INSTANCE.zza().
 */
package unnamed;

public final class LongFlagSupplier2 implements FlagProvider {
    public static final FlagProvider INSTANCE;

    static {
        INSTANCE = new LongFlagSupplier2();
    }

    @Override
    public final Object zza() {
        FlagValue2<Long> flag = FlagDefinitions.longFlag;
        return ProviderSingleton.INSTANCE.zza().readLong();
    }
}
