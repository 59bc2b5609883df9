/*
 * Holds named ViewModelBase entries and tears them all down at once. Each entry is marked cleared,
 * each Closeable among its tags is closed, and onCleared is called. The map is emptied only after
 * every entry has been handled.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResourceCache  {

   public final HashMap<String, ViewModelBase> cacheEntries = new HashMap<>();

   public final void closeAll() {
      Iterator<Map.Entry<String, ViewModelBase>> iterator = this.cacheEntries.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry<String, ViewModelBase> next = iterator.next();
         ViewModelBase snapshot = next.getValue();
         snapshot.cleared = true;
         Map<String, Object> tags = snapshot.tags;
         if (tags != null) {
            // Iteration holds the tags map's own lock, which guards against changes from code that
            // synchronizes on the same map.
            synchronized (tags) {
               for (Object value : snapshot.tags.values()) {
                  if (value instanceof Closeable) {
                     try {
                        ((Closeable) value).close();
                     } catch (IOException e) {
                        // An IOException aborts the whole pass unchecked, leaving later entries
                        // uncleared and the map not emptied.
                        throw new RuntimeException(e);
                     }
                  }
               }
            }
         }
         snapshot.onCleared();
      }
      this.cacheEntries.clear();
   }
}
