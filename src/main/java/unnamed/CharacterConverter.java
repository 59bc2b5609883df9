/*
 * Reads a response body as a string and turns it into a single Character. The checked IOException
 * is rethrown unchecked, so the interface method needs no throws clause.
 */
package unnamed;

import java.io.IOException;

public final class CharacterConverter implements xu8 {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public Object a(Object value) {
        try {
            String result = ((ErrorBody) value).readString();
            // Both empty and multi-character bodies are rejected, and the message reports the
            // actual length.
            if (result.length() != 1) {
                throw new IOException(StringUtils.builder("Expected body of length 1 for Character conversion but was ")
                        .append(result.length()).toString());
            }
            return result.charAt(0);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
