/*
 * Process-wide FlagGroup supplier: the constructor wraps a new FlagGroupImpl in zzie and memoizes
 * it, so zza returns whatever that memoized delegate caches.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class CachedSupplier implements Supplier<FlagGroup> {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final Supplier<FlagGroup> delegate;

    public CachedSupplier() {
        FlagGroupImpl flags = new FlagGroupImpl();
        zzie wrapped = new zzie<>(flags);
        this.delegate = ViewExtensions.memoize(wrapped);
    }

    @Override
    public final FlagGroup zza() {
        return this.delegate.zza();
    }
}
