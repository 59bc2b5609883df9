/*
 * Fallback encoder that never encodes: every call throws EncodingException naming the value's
 * canonical class name.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements ValueEncoder {
    public static final UnknownTypeEncoder INSTANCE;

    static {
        INSTANCE = new UnknownTypeEncoder();
    }

    @Override
    public final void encode(Object objToEncode, Object context) {
        // A context of another type fails here with ClassCastException before the encoding error.
        EncodingContext2 encodingContext = (EncodingContext2)context;
        int unusedFlag = ComponentFactoryRegistry.DEFAULT_FLAG;
        StringBuilder sb = new StringBuilder();
        sb.append("Couldn\'t find encoder for type ");
        // getCanonicalName returns null for anonymous and local classes, so their message ends in
        // null.
        sb.append(objToEncode.getClass().getCanonicalName());
        throw new EncodingException(sb.toString());
    }
}
