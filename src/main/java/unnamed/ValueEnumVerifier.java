/*
 * Enum verifier that accepts only 0, 1 and 2; for example, 3 or -1 returns false.
 */
package unnamed;

public final class ValueEnumVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new ValueEnumVerifier();

    @Override
    public final boolean isValidValue(int i) {

        if (i != 0 && i != 1 && i != 2) {
            return false;
        }

        return true;
    }
}
