package unnamed;

/**
 * The pattern check (StringUtils.matchesRegex) under the name that the code-line card reader uses.
 */
public final class TextMatching {

    private TextMatching() {
    }

    public static boolean matchesPattern(String regex, String value) { return StringUtils.matchesRegex(regex, value); }
}
