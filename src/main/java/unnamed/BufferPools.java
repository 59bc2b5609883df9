/*
 * Creates two BoundedKeyMap instances on construction, both with first argument 64, and second
 * arguments 1024 and 8192.
 */
package unnamed;

public class BufferPools {
    public final BoundedKeyMap smallCache;
    public final BoundedKeyMap largeCache;

    public BufferPools() {
        this.smallCache = new BoundedKeyMap(64, 1024);
        this.largeCache = new BoundedKeyMap(64, 8192);
    }
}
