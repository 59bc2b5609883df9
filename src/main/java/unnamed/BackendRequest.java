/*
 * Holds an event sequence and an extras byte array in final public fields and compares by content
 * with any BackendRequestBase.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {

    public final Iterable<LogEvent> events;
    public final byte[] extras;

    /**
     * Both references are stored as given and the array is not copied, so later writes to it
     * change equals and hashCode; a null events makes both of those throw NullPointerException.
     */
    public BackendRequest(Iterable<LogEvent> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    /** {@inheritDoc} */
    @Override
    public Iterable<LogEvent> getEvents() {
        return events;
    }

    /** {@inheritDoc} */
    @Override
    public byte[] getExtras() {
        return extras;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "BackendRequest{"
                + "events=" + events
                + ", "
                + "extras=" + Arrays.toString(extras)
                + "}";
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendRequestBase) {
            BackendRequestBase that = (BackendRequestBase) o;
            return this.events.equals(that.getEvents())
                    && Arrays.equals(this.extras,
                    (that instanceof BackendRequest)
                            ? ((BackendRequest) that).extras : that.getExtras());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes the field order matter; int overflow just
        // wraps around.
        int hashCode = 1;
        hashCode *= 1000003;
        hashCode ^= events.hashCode();
        hashCode *= 1000003;
        hashCode ^= Arrays.hashCode(extras);
        return hashCode;
    }

}
