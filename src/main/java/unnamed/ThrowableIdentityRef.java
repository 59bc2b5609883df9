package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference that uses {@link System#identityHashCode(Object)} to compute its hash code, even if {@link Throwable}
 * overrides {@link Object#hashCode()}.
 */
public final class ThrowableIdentityRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableIdentityRef(Throwable reference, ReferenceQueue<Throwable> q) {
        super(reference, q);
        // The hash is taken once, here, so it stays the same after the referent is cleared.
        identityHash = System.identityHashCode(reference);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || other.getClass() != ThrowableIdentityRef.class) return false;
        if (this == other) return true;

        ThrowableIdentityRef that = (ThrowableIdentityRef) other;
        // Referents are compared by identity. Once cleared, get() returns null, so equality then
        // rests on the stored hash alone.
        return identityHash == that.identityHash
                && get() == that.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
