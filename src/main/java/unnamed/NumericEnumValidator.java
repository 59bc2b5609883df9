/*
 * Accepts exactly the numbers 0 through 3 and rejects all others; one shared instance serves every
 * caller.
 */
package unnamed;

public final class NumericEnumValidator implements EnumVerifier {
    public static final EnumVerifier instance = new NumericEnumValidator();

    @Override
    public final boolean isValidValue(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
