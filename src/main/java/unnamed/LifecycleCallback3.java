/*
 * A single-method callback that receives a lifecycle event along with an owner provider, a
 * back-action flag and a listener.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleCallback3 {
    void dispatchEvent(LifecycleOwnerProvider lifecycleOwnerProvider, Lifecycle.Event event, boolean listenForBackAction, LifecycleListener lifecycleListener);
}
