/*
 * Shared PlatformFlagSet supplier. The constructor wraps a new PlatformFlagValues in a zzie and
 * stores the RxSingleUtilsKt.memoize result, and zza returns that supplier's value cast to
 * PlatformFlagSet.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class PlatformInfoSupplier implements Supplier {
    public static final PlatformInfoSupplier INSTANCE;

    static {
        INSTANCE = new PlatformInfoSupplier();
    }

    public final Supplier<PlatformFlagSet> supplier;

    public PlatformInfoSupplier() {
        PlatformFlagValues info = new PlatformFlagValues();
        zzie delegate = new zzie<>(info);
        this.supplier = RxSingleUtilsKt.memoize(delegate);
    }

    @Override
    public final Object zza() {
        return (PlatformFlagSet) supplier.zza();
    }
}
