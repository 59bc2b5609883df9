/*
 * Task continuation that removes its key from the store's storedTasks and passes the task through
 * unchanged.
 */
package unnamed;

public final class StoreRemovalCallback implements TaskContinuation {
    public final TaskStore store;
    public final String key;

    public StoreRemovalCallback(TaskStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public Object execute(PendingTask task) {
        TaskStore store = this.store;
        String str = this.key;
        // Locks on the store object, so this removal is serialized with any other code that locks
        // the same store.
        synchronized (store) {
            store.storedTasks.remove(str);
        }
        return task;
    }
}
