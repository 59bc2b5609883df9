/*
 * Cache record naming an entry by category and post key, with its expiry time, an auto-delete flag
 * and a timestamp; only dirty can change after construction, and every entry starts with it false.
 */
package unnamed;

public final class CacheEntry {
  public final String category;
  public final long expirationTime;
  public boolean dirty;
  public final String postKey;
  public final boolean autoDelete;
  public final long timestamp;

  public CacheEntry(String category, String postKey, long expirationTime) {
    // Three-argument form: autoDelete is false and timestamp is 0.
    this(category, postKey, expirationTime, false, 0L);
  }

  public CacheEntry(
      String category,
      String postKey,
      long expirationTime,
      boolean autoDelete,
      long timestamp) {
    this.category = category;
    this.postKey = postKey;
    this.expirationTime = expirationTime;
    this.dirty = false;
    this.autoDelete = autoDelete;
    this.timestamp = timestamp;
  }
}
