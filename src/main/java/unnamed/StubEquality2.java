package unnamed;

public final class StubEquality2 {
    // Not supported: always throws a NullPointerException.
    @Override public final boolean equals(Object object) {
        throw null;
    }

    // Not supported: always throws a NullPointerException.
    @Override public final int hashCode() {
        throw null;
    }
}
