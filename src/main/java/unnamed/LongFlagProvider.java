/*
 * Supplies a flag value by asking FlagsSupplier's shared instance for its current object and
 * returning that object's flagValue.
 */
package unnamed;

public final class LongFlagProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongFlagProvider();

    @Override
    public final Object get() {
        FlagValue2<Long> const_idFlag_rc = FlagDefinitions.longFlag;
        return FlagsSupplier.INSTANCE.get().flagValue();
    }
}
