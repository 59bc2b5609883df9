/*
 * Installs a value provider into a PendingProvider once, then hands it to the handler that was
 * waiting on that holder.
 */
package unnamed;

public final class ProvideRunnable implements Runnable {
    public final PendingProvider holder;
    public final ValueProvider value;

    public ProvideRunnable(PendingProvider pendingProvider, ValueProvider provider) {
        this.holder = pendingProvider;
        this.value = provider;
    }

    @Override
    public final void run() {
        PendingProvider pendingProvider = this.holder;
        ValueProvider provider = this.value;
        // A holder whose delegate is no longer EmptyProvider.INSTANCE has already been given a
        // provider, so a second run throws IllegalStateException.
        if (pendingProvider.delegate != EmptyProvider.INSTANCE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredSource.Handler handler;
        // The handler is taken and cleared and the delegate is set in one block under the holder's
        // monitor. The handler itself is called after the lock is released.
        synchronized (pendingProvider) {
            handler = pendingProvider.handler;
            pendingProvider.handler = null;
            pendingProvider.delegate = provider;
        }
        handler.onAvailable(provider);
    }
}
