/*
 * Reads the config string for the app id and FlagDefinitions.CONFIG_FLAG into a shared
 * AtomicReference, then notifies a thread waiting on that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultTask
        implements Runnable {
    public final AtomicReference resultRef;
    public final ModelHolder owner;

    public BlockingResultTask(ModelHolder modelHolder, AtomicReference atomicReference) {
        this.owner = modelHolder;
        this.resultRef = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                AtomicReference atomicReference = this.resultRef;
                ModelWrapper modelWrapper = this.owner.appComponent;
                String string = modelWrapper.config.getString(modelWrapper.getAppInfo().getAppId(), FlagDefinitions.CONFIG_FLAG);
                atomicReference.set(string);
            } finally {
                // Sits in finally so a waiter wakes even if the lookup throws, in which case the
                // reference keeps its previous value.
                this.resultRef.notify();
            }
        }
    }
}
