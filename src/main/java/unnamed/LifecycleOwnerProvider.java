/*
 * Exposes a Lifecycle for callers to observe or query.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwnerProvider {
    Lifecycle getLifecycle();
}
