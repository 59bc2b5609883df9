/*
 * equals and hashCode both throw NullPointerException on every call.
 */
package unnamed;

public final class EqualityStub3 {
    public EqualityStub3() {}

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
