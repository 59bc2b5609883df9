/*
 * Shared singleton supplier; zza returns the value of ViewExtensions.memoize applied to a zzie
 * built from a new ProviderFactory.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ProviderHolder implements Supplier {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Supplier<SupplierPayload> supplier;

    public ProviderHolder() {
        ProviderFactory factory = new ProviderFactory();
        zzie simpleSupplier = new zzie<>(factory);

        supplier = ViewExtensions.memoize(simpleSupplier);
    }

    @Override
    public final Object zza() {
        return this.supplier.zza();
    }
}
