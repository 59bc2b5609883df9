/*
 * Base for paged data sources, holding an invalidation flag and a list of invalidation callbacks.
 * LoadCallbackHelper delivers one load result per helper to a PagedCallback. Its dispatchIfInvalid
 * checks the source's flag, and dispatchResult enforces single delivery under a lock, then either
 * posts the result to an executor or calls the callback on the calling thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<Key, Value> {
    public AtomicBoolean invalidated = new AtomicBoolean(false);
    /**
     * CopyOnWriteArrayList lets callbacks be added or removed from any thread while another thread
     * iterates the list without locking.
     */
    public CopyOnWriteArrayList<InvalidatedCallback> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        invalidatedCallbacks.add(onInvalidatedCallback);
    }

    public boolean isInvalid() { return invalidated.get(); }

    public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        invalidatedCallbacks.remove(onInvalidatedCallback);
    }

    public abstract boolean isContiguous();

    public interface InvalidatedCallback {
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }

    public static class LoadCallbackHelper<T> {
        public final Object lock = new Object();
        public final PagedResult.PagedCallback<T> callback;
        public final DataSource dataSource;
        public final int pageSize;

        /**
         * Guarded by lock; it turns true on the first dispatch and never goes back, so a second
         * dispatchResult throws.
         */
        public boolean resultDelivered = false;
        public Executor executor = null;

        public LoadCallbackHelper(DataSource dataSource, int pageSize, Executor mainThreadExecutor, PagedResult.PagedCallback<T> callback) {
            this.dataSource = dataSource;
            this.pageSize = pageSize;
            this.executor = mainThreadExecutor;
            this.callback = callback;
        }

        /**
         * On an invalid source it delivers PagedResult.EMPTY_ALT and returns true; that uses up
         * the one allowed delivery, so a later dispatchResult on this helper throws.
         */
        public boolean dispatchIfInvalid() {
            if (dataSource.isInvalid()) {
                dispatchResult(PagedResult.EMPTY_ALT);
                return true;
            }
            return false;
        }

        public void dispatchResult(PagedResult<T> result) {
            Executor executor;
            synchronized (lock) {
                if (resultDelivered) {
                    throw new IllegalStateException("callback.onResult/onError already called, cannot call again.");
                }
                resultDelivered = true;
                executor = this.executor;
            }

            // The executor was copied inside the lock and is used outside it, so the callback
            // never runs while lock is held; with no executor, a null result goes to onError
            // instead of onResult.
            if (executor != null) {
                executor.execute(new ResultDispatchRunnable(this, result, null, false));
            } else if (result != null) {
                callback.onResult(pageSize, result);
            } else {
                callback.onError(pageSize, null, false);
            }
        }

        public void setExecutor(Executor executor) {
            synchronized (lock) {
                this.executor = executor;
            }
        }
    }
}
