/*
 * Supplies a configuration value by asking ServiceSupplier's shared instance for its current
 * object and returning that object's configValue.
 */
package unnamed;

public final class FlagValueProvider2 implements FlagProvider {
    public static final FlagProvider INSTANCE = new FlagValueProvider2();

    @Override
    public final Object get() {
        FlagValue2<Long> const_idFlag_rc = FlagDefinitions.longFlag;
        return ServiceSupplier.INSTANCE.get().configValue();
    }
}
