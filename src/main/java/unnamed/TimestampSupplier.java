/*
 * Each call to get reads the timestamp afresh from whatever FlagSource.supplier currently provides
 * and returns it as an Object.
 */
package unnamed;

public final class TimestampSupplier implements FlagProvider {
    public static final FlagProvider instance = new TimestampSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = FlagDefinitions.timestamp;
        return FlagSource.supplier.get().timestamp();
    }
}
