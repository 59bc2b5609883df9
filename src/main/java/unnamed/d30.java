package unnamed;

/**
 * Argument check: throws IllegalArgumentException when the condition is false.
 */
public final class d30 {

    private d30() {
    }

    public static void l(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
