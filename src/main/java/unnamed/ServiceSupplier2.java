/*
 * Shared supplier of a FeatureService. The service comes from a ServiceDelegate wrapped in a zzie
 * and passed to ViewExtensions.memoize, and get returns whatever that supplier yields, cast to
 * FeatureService.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ServiceSupplier2 implements Supplier {
    public static final ServiceSupplier2 INSTANCE = new ServiceSupplier2();
    public final Supplier<FeatureService> serviceSupplier = ViewExtensions.memoize(new zzie<>(new ServiceDelegate()));

    @Override
    public final Object get() {
        return (FeatureService) serviceSupplier.get();
    }
}
