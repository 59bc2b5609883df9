/*
 * Enum verifier that accepts only 0, 1 and 2; for example, 3 or -1 returns false.
 */
package unnamed;

public final class ValidStateFilter implements EnumVerifier {

    public static final EnumVerifier FILTER = new ValidStateFilter();

    @Override
    public final boolean isInRange(int type) {
        boolean valid = type == 0 || type == 1 || type == 2;
        return valid;
    }
}
