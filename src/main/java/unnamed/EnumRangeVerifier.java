/*
 * Accepts exactly the integers 0 through 4 as valid; for example 3 passes, while 5 and -1 fail.
 */
package unnamed;

public final class EnumRangeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumRangeVerifier();

    @Override
    public final boolean isValidValue(int i) {
        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
            return true;
        }
        return false;
    }
}
