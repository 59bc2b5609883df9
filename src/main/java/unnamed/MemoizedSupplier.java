/*
 * A single shared instance whose get forwards to a supplier memoized once in the constructor,
 * built by wrapping a fresh ConfigFlags.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class MemoizedSupplier implements ValueSupplier<PlatformFlagSource> {
    public static final MemoizedSupplier INSTANCE = new MemoizedSupplier();

    public final ValueSupplier<PlatformFlagSource> delegate;

    public MemoizedSupplier() {
        ConfigFlags flags = new ConfigFlags();
        zzie wrapped = new zzie<>(flags);
        this.delegate = ViewExtensions.memoize(wrapped);
    }

    @Override
    public final PlatformFlagSource get() {
        return this.delegate.get();
    }
}
