/*
 * Shared supplier that returns SuppliedValue objects from a delegate built once, by wrapping a
 * zzie around a new ValueFactory.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class CachedValueSupplier implements du2 {
    public static final CachedValueSupplier INSTANCE = new CachedValueSupplier();
    public final du2<SuppliedValue> delegate = ViewExtensions.wrapSupplier(new zzie(new ValueFactory()));

    @Override
    public final Object zza() {
        return (SuppliedValue) this.delegate.zza();
    }
}
