package unnamed;

/**
 * The pattern check (StringUtils.matchesRegex) under the name that the identity card reader uses.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    public static boolean matches(String regex, String value) { return StringUtils.matchesRegex(regex, value); }
}
