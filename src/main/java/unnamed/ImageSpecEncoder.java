/*
 * A singleton ValueEncoder for ImageSpec values with an EncodingContext2 context. Its static block
 * creates the shared INSTANCE. It then walks tags 1 through 7, wrapping each ProtobufTag
 * annotation in a one-entry map keyed by the annotation's type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ImageSpecEncoder implements ValueEncoder {
	public static final ImageSpecEncoder INSTANCE;
    
    static {
        INSTANCE = new ImageSpecEncoder();
        // Tag annotations for the seven encoded fields
        for (int tag = 1; tag <= 7; tag++) {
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
    
    @Override
    public final void encode(final Object value, final Object context) {
        final ImageSpec imageSpec = (ImageSpec) value;
        final EncodingContext2 encodingContext2 = (EncodingContext2) context;
        throw null;
    }
    
}
