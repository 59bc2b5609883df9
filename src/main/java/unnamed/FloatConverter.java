/*
 * Turns an ErrorBody into a Float by parsing its body string. Text that is not numeric throws
 * NumberFormatException.
 */
package unnamed;

public final class FloatConverter implements Converter {
    public static final FloatConverter instance = new FloatConverter();

    @Override
    public Object convert(Object obj) {
        return Float.valueOf(((ErrorBody) obj).bodyString());
    }
}
