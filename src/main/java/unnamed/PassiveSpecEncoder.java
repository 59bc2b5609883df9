/*
 * A singleton ValueEncoder for PassiveSpec values with an EncodingContext2 context. Its static
 * block creates the shared INSTANCE. It then walks tags 1 through 3, wrapping each ProtobufTag
 * annotation in a one-entry map keyed by the annotation's type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class PassiveSpecEncoder implements ValueEncoder {

    public static final PassiveSpecEncoder INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) {
        final PassiveSpec passiveSpec = (PassiveSpec) value;
        final EncodingContext2 encodingContext2 = (EncodingContext2) context;
        throw null;
    }
    
    static {
        INSTANCE = new PassiveSpecEncoder();
        // Tag annotations for the three encoded fields
        for (int tag = 1; tag <= 3; tag++) {
            Annotation annotation = new ProtobufTag(tag, zzdi.DEFAULT);
            HashMap map = new HashMap<>();
            map.put(annotation.annotationType(), annotation);
            if (map == null) {
                Collections.emptyMap();
            } else {
                StringUtils.toUnmodifiableMap(map);
            }
        }
    }
}
