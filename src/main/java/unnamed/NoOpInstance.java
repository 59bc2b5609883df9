/*
 * Marker implementation with no state or behaviour, shared through the single INSTANCE.
 */
package unnamed;

public final class NoOpInstance implements Marker {

    public static final NoOpInstance INSTANCE = new NoOpInstance();
}
