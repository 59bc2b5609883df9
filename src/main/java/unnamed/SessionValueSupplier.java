/*
 * Shared supplier that returns SessionValue objects from a delegate created once, by wrapping a
 * zzie around a SessionValueFactory.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class SessionValueSupplier implements du2 {
    public static final SessionValueSupplier INSTANCE = new SessionValueSupplier();
    public final du2<SessionValue> delegate = ViewExtensions.wrapSupplier(new zzie(new SessionValueFactory()));

    @Override
    public final Object zza() {
        return (SessionValue) this.delegate.zza();
    }
}
