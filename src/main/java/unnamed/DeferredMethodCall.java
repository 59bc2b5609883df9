/*
 * Captures the arguments of one CacheStore.put call so it can run later, on whatever thread
 * executes the Runnable; run passes category, key, value and expiry through unchanged.
 */
package unnamed;

public final class DeferredMethodCall implements Runnable {
  public final CacheStore cacheStore;
  public final Object value;
  public final long expirationTime;
  public final String category;
  public final String key;

  public DeferredMethodCall(
      CacheStore cacheStore, String category, String key, Object value, long expirationTime) {
    this.cacheStore = cacheStore;
    this.category = category;
    this.key = key;
    this.value = value;
    this.expirationTime = expirationTime;
  }

  @Override
  public final void run() {
    cacheStore.put(category, key, value, expirationTime);
  }
}
