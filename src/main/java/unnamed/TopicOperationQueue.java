/*
 * Restores a queue of pending operation strings from SharedPreferences, where they are stored as
 * one comma-separated string, into an in-memory ArrayDeque that is guarded by synchronizing on
 * that deque.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {

  public final SharedPreferences preferences;
  public final ArrayDeque<String> operations = new ArrayDeque<>();
  public final String storageKey;
  public final String separator;
  public final Executor executor;

  // The storage key and separator are fixed; the given key is not used.
  public TopicOperationQueue(SharedPreferences preferences,
                             String storageKey,
                             Executor executor) {
    this.preferences = preferences;
    this.storageKey = "topic_operation_queue";
    this.separator = ",";
    this.executor = executor;
  }

  public static TopicOperationQueue create(SharedPreferences preferences, String storageKey, Executor executor) {
    TopicOperationQueue queue = new TopicOperationQueue(preferences, "topic_operation_queue", executor);
    // Locking the deque keeps the clear-and-refill from interleaving with other code that
    // synchronizes on it.
    synchronized (queue.operations) {
      queue.operations.clear();
      String storedOperations = queue.preferences.getString(queue.storageKey, "");
      // Only a stored value containing a comma is parsed: "a,b" loads two items, while a lone "a"
      // leaves the deque empty.
      if (!TextUtils.isEmpty(storedOperations) && storedOperations.contains(queue.separator)) {
        // A limit of -1 keeps trailing empty pieces, so "a,b," gives "a", "b" and "", and the loop
        // below drops the empty piece.
        String[] operations = storedOperations.split(queue.separator, -1);
        if (operations.length == 0) {
          Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
        }
        for (String operation : operations) {
          if (!TextUtils.isEmpty(operation))
            queue.operations.add(operation);
        }
      }

      return queue;
    }
  }

}
