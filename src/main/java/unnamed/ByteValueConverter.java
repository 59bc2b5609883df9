/*
 * Converts an error body to a Byte by parsing its text as a decimal. Byte.valueOf throws
 * NumberFormatException when that text lies outside -128..127 or is not a number.
 */
package unnamed;

public final class ByteValueConverter implements BodyConverter {
    public static final ByteValueConverter INSTANCE = new ByteValueConverter();

    @Override
    public final Object convert(Object obj) {
        return Byte.valueOf(((ErrorBody) obj).readString());
    }
}
