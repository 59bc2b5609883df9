/*
 * Records suppressed throwables in a cache kept apart from the throwables themselves. Entries are
 * keyed by reference wrappers around the outer throwable. Each call first purges entries whose
 * references were enqueued, then finds or creates the list for top and appends bottom.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

public final class ThrowableSuppressor extends ThrowableSuppressionBase {
    public final SuppressionCache suppressions = new SuppressionCache();

    @Override
    public final void addSuppressed(final Throwable top, final Throwable bottom) {
        // Compares by reference, so only the very same object counts as self suppression.
        if (bottom == top) {
            throw new IllegalArgumentException("Self suppression is not allowed.", bottom);
        }

        final SuppressionCache suppressions = this.suppressions;

        // Drop entries whose throwables have already been collected
        for(Reference<? extends Throwable> ref = suppressions.queue.poll(); ref != null; ref = suppressions.queue.poll()) {
            suppressions.entries.remove(ref);
        }

        // Built without the queue, so this probe is used only for the lookup and is never
        // enqueued.
        final ThrowableIdentityRef probe = new ThrowableIdentityRef(top, null);
        List<Throwable> list = suppressions.entries.get(probe);
        if(list ==  null) {
            Vector<Throwable> putResult = new Vector<>(2);
            // The stored key is registered with the queue, so the next call's purge can remove
            // this entry once the key is enqueued. putIfAbsent makes racing callers share the list
            // that was stored first.
            final List<Throwable> suppressedList = suppressions.entries.putIfAbsent(new ThrowableIdentityRef(top, suppressions.queue), putResult);
            // Uses the list that is already present if another thread won the race, otherwise the
            // new Vector.
            list = suppressedList != null ? suppressedList : putResult;
        }
        list.add(bottom);
    }
}
