/*
 * Flag provider singleton that, on each call, returns the flag value of the MeasurementFlags
 * obtained from LazySingletonSupplier's shared supplier.
 */
package unnamed;

public final class NestedLongSupplier implements FlagProvider {

    public static final FlagProvider INSTANCE = new NestedLongSupplier();

    public final Object get() {
        ConfigFlag<Long> flag = FlagDefinitions.longFlag;
        return LazySingletonSupplier.INSTANCE.supplier.get().getFlagValue();
    }
}
