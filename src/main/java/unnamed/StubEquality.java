/*
 * Makes equals and hashCode throw NullPointerException on every call.
 */
package unnamed;

public final class StubEquality {
    @Override
    public final boolean equals(final Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
