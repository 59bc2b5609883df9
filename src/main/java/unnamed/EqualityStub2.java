/*
 * A final class whose equals and hashCode both throw a NullPointerException, because throwing null
 * raises one.
 */
package unnamed;

public final class EqualityStub2 {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
