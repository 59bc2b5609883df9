/*
 * Exposes one shared SessionFlagSet supplier. The constructor wraps a MeasurementSessionFlags in a
 * zzie and stores the result of RxSingleUtilsKt.memoize. zza hands each call to that stored
 * supplier.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class CheckSupplier implements Supplier<SessionFlagSet> {
    public static final CheckSupplier INSTANCE = new CheckSupplier();

    public final Supplier<SessionFlagSet> supplier;

    /**
     * Always returns true. Its only effect is calling zza on the shared instance's value once.
     */
    public static boolean initialize() {
        INSTANCE.zza().zza();
        return true;
    }

    public CheckSupplier() {
        MeasurementSessionFlags flags = new MeasurementSessionFlags();
        zzie delegate = new zzie<>(flags);
        this.supplier = RxSingleUtilsKt.memoize(delegate);
    }

    @Override
    public final SessionFlagSet zza() {
        return this.supplier.zza();
    }
}
