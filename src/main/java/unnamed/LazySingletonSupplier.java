/*
 * Shared MeasurementFlags supplier: the constructor wraps a fresh MeasurementFlags2 in a zzie,
 * passes that through RxSingleUtilsKt.wrapSupplier, and get returns what the resulting supplier
 * yields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class LazySingletonSupplier implements Supplier {
    public static final LazySingletonSupplier INSTANCE = new LazySingletonSupplier();

    public final Supplier<MeasurementFlags> supplier;

    public LazySingletonSupplier() {
        MeasurementFlags2 originalSupplier = new MeasurementFlags2();
        zzie memoizer = new zzie<>(originalSupplier);
        this.supplier = RxSingleUtilsKt.wrapSupplier(memoizer);
    }

    public final Object get() {
        return (MeasurementFlags) supplier.get();
    }

}
