package unnamed;

import java.util.regex.Pattern;

/**
 * Whether the whole text fits the pattern.
 */
public final class TextPatterns {

    private TextPatterns() {
    }

    public static boolean matches(String pattern, CharSequence text) {
        return Pattern.matches(pattern, text);
    }
}
