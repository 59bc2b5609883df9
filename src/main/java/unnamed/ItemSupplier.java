/*
 * Supplies BooleanCheck objects. The constructor wraps a new BooleanCheckImpl in zzie and passes
 * that through ViewExtensions.wrapSupplier, and zza forwards each request to the resulting
 * supplier.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ItemSupplier implements Supplier<BooleanCheck> {
    public static final ItemSupplier INSTANCE = new ItemSupplier();

    public final Supplier<BooleanCheck> supplier;

    public ItemSupplier() {
        final BooleanCheckImpl source = new BooleanCheckImpl();
        final zzie delegate = new zzie<>(source);
        supplier = ViewExtensions.wrapSupplier(delegate);
    }

    @Override public final BooleanCheck zza() {
        return supplier.zza();
    }
}
