/*
 * Flag provider that returns the value from the supplier held by PlatformInfoSupplier.INSTANCE,
 * calling get again on every call.
 */
package unnamed;

public final class LongValueProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new LongValueProvider();

    @Override
    public final Object getLongValue() {
        FlagValue2<Long> flagValue = FlagDefinitions.longFlag;
        return PlatformInfoSupplier.INSTANCE.supplier.get().getValue();
    }
}
