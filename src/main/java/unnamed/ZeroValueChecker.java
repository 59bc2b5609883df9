/*
 * Shared range check that accepts only zero, exposed as one static instance.
 */
package unnamed;

public final class ZeroValueChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ZeroValueChecker();

    @Override
    public final boolean isInRange(int i) {
        return i == 0;
    }
}
