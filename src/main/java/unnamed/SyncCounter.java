/*
 * Holds an int count together with a dedicated lock object; the constructor sets the starting
 * count.
 */
package unnamed;

public class SyncCounter {

    public final Object lock = new Object();
    public int count;

    public SyncCounter(CounterRegistry bookKeeper, int count) {
        this.count = count;
    }

}
