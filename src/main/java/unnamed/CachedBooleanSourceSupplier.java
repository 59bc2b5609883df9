/*
 * Supplies a BooleanSource through a delegate built once per instance: a new BooleanSourceProvider
 * is wrapped in zzie and then passed through RxSingleUtilsKt.wrapSupplier, and get casts the
 * delegate's result.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class CachedBooleanSourceSupplier implements ValueSupplier {
    public static final CachedBooleanSourceSupplier instance = new CachedBooleanSourceSupplier();
    public final ValueSupplier<BooleanSource> delegate;

    public CachedBooleanSourceSupplier() {
        BooleanSourceProvider provider = new BooleanSourceProvider();
        zzie wrapped = new zzie<>(provider);
        this.delegate = RxSingleUtilsKt.wrapSupplier(wrapped);
    }

    @Override
    public final Object get() {
        return (BooleanSource) this.delegate.get();
    }
}
