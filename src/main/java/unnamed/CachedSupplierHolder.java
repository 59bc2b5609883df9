/*
 * Serves Validatable values from one shared supplier, built by wrapping a ValidatableSupplier in a
 * zzie and then ViewExtensions.wrapSupplier.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class CachedSupplierHolder implements Supplier<Validatable> {
    public static final CachedSupplierHolder INSTANCE = new CachedSupplierHolder();

    public final Supplier<Validatable> supplier;
    public CachedSupplierHolder() {
        ValidatableSupplier supplier = new ValidatableSupplier();
        zzie cache = new zzie(supplier);
        this.supplier = ViewExtensions.wrapSupplier(cache);
    }

    /**
     * Fetches a value from the shared supplier and runs its check, so failures surface here;
     * returns true unless either throws.
     */
    public static boolean warmUp() {
        ((Validatable) INSTANCE.get()).check();
        return true;
    }

    @Override
    public final Validatable get() {
        return supplier.get();
    }
}
