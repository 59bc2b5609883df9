/*
 * Process-wide supplier that passes a new FlagSetImpl through zzie and memoize. zza returns the
 * memoized delegate's value cast to FlagSet.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class SingletonSupplier2 implements Supplier {
    public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
    public final Supplier<FlagSet> delegate;

    public SingletonSupplier2() {
        FlagSetImpl flags = new FlagSetImpl();
        zzie wrapped = new zzie<>(flags);
        this.delegate = ViewExtensions.memoize(wrapped);
    }

    @Override
    public final Object zza() {
            return (FlagSet) this.delegate.zza();
    }
}
