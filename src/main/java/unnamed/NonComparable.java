/*
 * equals and hashCode each throw NullPointerException whenever called.
 */
package unnamed;

public final class NonComparable {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
