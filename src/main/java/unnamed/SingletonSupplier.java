/*
 * Provides one shared Availability supplier. Each get() delegates to the supplier that
 * CommonUtils.memoize returns for a zzie built over a new AvailabilityFactory.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class SingletonSupplier implements Supplier<Availability> {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Supplier<Availability> supplier;

    public SingletonSupplier() {
        AvailabilityFactory factory = new AvailabilityFactory();
        zzie loading = new zzie(factory);
        this.supplier = CommonUtils.memoize(loading);
    }

    @Override
    public final Availability get() {
        return supplier.get();
    }
}
