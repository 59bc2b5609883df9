/*
 * Supplies FlagValues by delegating to a supplier built once in the constructor: a
 * DefaultFlagValues wrapped in zzie, then passed through ViewExtensions.wrapSupplier.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ConfigSupplier implements Supplier<FlagValues> {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier<FlagValues> delegate;

    public ConfigSupplier() {
        DefaultFlagValues defaults = new DefaultFlagValues();
        zzie wrapped = new zzie<>(defaults);
        this.delegate = ViewExtensions.wrapSupplier(wrapped);
    }

    public static boolean checkReady() {
        // The value from isEnabled is ignored; checkReady returns true whatever it is and fails
        // only if get or isEnabled throws.
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final FlagValues get() {
        return delegate.get();
    }
}
