/*
 * Captures two CacheEntry values, a timestamp and a flag so that a later run calls the owning
 * EntryTracker's onEntryChanged with them, passing null as the last argument.
 */
package unnamed;

public final class PendingInvocation implements Runnable {
    public final EntryTracker owner;
    public final CacheEntry first;
    public final CacheEntry second;
    public final long timestamp;
    public final boolean flag;

    public PendingInvocation(EntryTracker owner, CacheEntry first, CacheEntry second, long timestamp, boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        this.owner.onEntryChanged(this.first, this.second, this.timestamp, this.flag, null);
    }
}
