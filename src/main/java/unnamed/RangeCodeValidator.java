/*
 * Enum verifier that accepts exactly the codes 0 through 4 and rejects negatives and anything
 * above 4.
 */
package unnamed;

public final class RangeCodeValidator implements EnumVerifier {

    public static final EnumVerifier instance = new RangeCodeValidator();

    @Override
    public final boolean isValid(int i) {
        return i == 0 ||
                i == 1 ||
                i == 2 ||
                i == 3 ||
                i == 4;
    }
}
