/*
 * Stateless converter that casts its input to ErrorBody and boxes its short value; any other input
 * throws ClassCastException.
 */
package unnamed;

public final class ShortValueExtractor implements Converter {
    public static final ShortValueExtractor INSTANCE = new ShortValueExtractor();

    @Override
    public Object convert(Object errorBody) {
        return Short.valueOf(((ErrorBody) errorBody).getShortValue());
    }
}
