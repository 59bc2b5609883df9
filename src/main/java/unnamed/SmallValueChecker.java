/*
 * Shared range check that accepts only the integers 0 through 3, exposed as one static instance.
 */
package unnamed;

public final class SmallValueChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SmallValueChecker();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
