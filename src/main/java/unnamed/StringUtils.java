package unnamed;

/**
 * String helpers of the scanning SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Whether a navigation bundle holds the argument; the bundle reads it with the class's loader. */
    public static boolean hasArgument(android.os.Bundle bundle, String bundleName, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** The class's name followed by the message. */
    public static String appendClassName(Class<?> type, StringBuilder builder, String message) {
        return builder.append(type.getName()).append(message).toString();
    }

    public static String buildClassMessage(Class<?> type, StringBuilder builder, String message) { return appendClassName(type, builder, message); }
    public static String concat(String first, String second) { return newBuilder(first).append(second).toString(); }

    /** The value matches the pattern. */
    public static boolean matchesRegex(String regex, String value) { return value.matches(regex); }

    public static boolean matches(String regex, String value) { return matchesRegex(regex, value); }

    /** A builder holding text, followed by separator when text isn't empty. */
    public static StringBuilder appendWithSeparator(String text, String separator) {
        StringBuilder builder = newBuilder(text);
        return text.isEmpty() ? builder : builder.append(separator);
    }
}
