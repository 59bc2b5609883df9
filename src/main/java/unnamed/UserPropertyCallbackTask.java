/*
 * Looks up the PROPERTY_FLAG value for the host's identity, stores it in the shared
 * AtomicReference, and wakes a thread waiting on that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyCallbackTask implements Runnable {
  public final AtomicReference resultRef;
  public final ServiceComponent source;

  public UserPropertyCallbackTask(ServiceComponent source, AtomicReference resultRef) {
    this.source = source;
    this.resultRef = resultRef;
  }

  @Override
  public final void run() {
    // Holding the reference's monitor is required before notify can be called. The finally block
    // wakes the waiter even when the lookup throws, and notify wakes at most one waiting thread.
    synchronized (resultRef) {
      try {
        AtomicReference atomicReference = resultRef;
        ModelWrapper wrapper = source.host;
        atomicReference.set(wrapper.settings.getFlagValue(wrapper.getIdentity().getId(), FlagDefinitions.PROPERTY_FLAG));
      } finally {
        // Wakes the thread waiting on resultRef.
        resultRef.notify();
      }
    }
  }
}
