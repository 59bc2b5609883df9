/*
 * Accepts only the ints 0 and 1, rejecting all others, negatives included; shared through
 * INSTANCE.
 */
package unnamed;

final public class TwoValueVerifier implements IntValueVerifier {

    public static final IntValueVerifier INSTANCE = new TwoValueVerifier();

    @Override // unnamed.IntValueVerifier
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
