/*
 * FlagProvider whose provide() returns the current value from CachedSupplier's instance, reading
 * it again on every call.
 */
package unnamed;

public final class SessionTimeSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new SessionTimeSupplier();

    @Override
    public final Object provide() {
        FlagValue2<Long> flagValue2 = FlagDefinitions.flag;
        return CachedSupplier.instance.get().getValue();
    }
}
