/*
 * Flag provider singleton returning the long value read from the flags held by
 * ConfigFlagsSupplier.INSTANCE.
 */
package unnamed;

public final class LongFlagSupplier implements FlagProvider {

    public static final FlagProvider INSTANCE = new LongFlagSupplier();

    public final Object get() {
        ConfigFlag<Long> flag = FlagDefinitions.longFlag;
        return ConfigFlagsSupplier.INSTANCE.get().getLongValue();
    }
}
