/*
 * Writes a queue's operations to SharedPreferences as one separator-joined string under the
 * queue's storage key.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StoreFlushTask implements Runnable {
    public final TopicOperationQueue store;

    public StoreFlushTask(TopicOperationQueue topicOperationQueue) {
        this.store = topicOperationQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TopicOperationQueue topicOperationQueue = this.store;
        // Holding the lock on operations keeps other code synchronized on it from changing the
        // list while it is joined.
        synchronized (topicOperationQueue.operations) {
            SharedPreferences.Editor editor = topicOperationQueue.preferences.edit();
            String storageKey = topicOperationQueue.storageKey;
            StringBuilder sb = new StringBuilder();
            for (String str : topicOperationQueue.operations) {
                sb.append(str);
                // The separator follows every entry, including the last: entries a and b with
                // separator ',' give 'a,b,'.
                sb.append(topicOperationQueue.separator);
            }
            // commit writes synchronously on the calling thread, unlike apply.
            editor.putString(storageKey, sb.toString()).commit();
        }
    }
}
