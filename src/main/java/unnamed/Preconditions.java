package unnamed;

/**
 * Argument check: throws IllegalArgumentException when the condition is false.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
