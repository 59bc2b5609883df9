/*
 * A singleton supplier. Its constructor wraps a MeasurementAndroidIdFlag in a zzie and passes that
 * to ViewExtensions.memoize. get returns whatever the wrapped supplier yields, as an EnabledCheck.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ProtoProvider implements ValueSupplier {
    public static final ProtoProvider INSTANCE = new ProtoProvider();
    public final ValueSupplier<EnabledCheck> provider;

    public ProtoProvider() {
        zzie supplier = new zzie<>(new MeasurementAndroidIdFlag());
        this.provider = ViewExtensions.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (EnabledCheck) this.provider.get();
    }
}
