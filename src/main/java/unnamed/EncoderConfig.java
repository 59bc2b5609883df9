/*
 * Shared MessageEncoder instance. Its static setup builds two ProtoField annotations, numbered 1
 * and 2, each with the zzcc.DEFAULT setting. Each annotation, keyed by its annotation type, is
 * passed through StringUtils.toUnmodifiableMap, and the returned maps are not kept.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzcc;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class EncoderConfig implements MessageEncoder {
    public static final EncoderConfig INSTANCE;

    static {
        INSTANCE = new EncoderConfig();
        zzcc annotationControl = zzcc.DEFAULT;
        Annotation protoFieldAnnotation = new ProtoField(1, annotationControl);
        HashMap properties = new HashMap<>();
        properties.put(protoFieldAnnotation.annotationType(), protoFieldAnnotation);
        if (properties == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(properties);
        }
        annotationControl = zzcc.DEFAULT;
        protoFieldAnnotation = new ProtoField(2, annotationControl);
        HashMap properties1 = new HashMap<>();
        properties1.put(protoFieldAnnotation.annotationType(), protoFieldAnnotation);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(properties1);
        }
    }

    public EncoderConfig() {
        super();
    }

    @Override
    public final void encode(Object value, Object context) {
        // These casts throw ClassCastException when value is not a ProtoMessage or context is not
        // an EncodingContext2.
        ProtoMessage message = (ProtoMessage)value;
        EncodingContext2 encodingContext2 = (EncodingContext2)context;
        throw null;
    }
}
