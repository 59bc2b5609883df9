/*
 * Holds a single shared FieldValueEncoder instance. When the class loads, it builds one
 * ProtobufAnnotation for each field number from 1 to 4, each with zzcc.DEFAULT. Each annotation
 * goes into its own single-entry HashMap keyed by its annotation type, and that map is handed to
 * StringUtils.immutableCopy. configure is the encoder entry point and takes an AnnotationData
 * value and an EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzcc;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoderConfig implements FieldValueEncoder {
    /**
     * The class declares no instance fields, so this one object can serve every caller.
     */
    public static final AnnotationEncoderConfig INSTANCE = new AnnotationEncoderConfig();

    static {
        zzcc encoding = zzcc.DEFAULT;
        // Field number 1 is paired with zzcc.DEFAULT here, and the three blocks below repeat the
        // same steps for numbers 2, 3 and 4.
        Annotation protobufAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        // The map is keyed by annotationType(), so a lookup by annotation class returns this
        // instance. Because the map was created two lines above, the null test below always takes
        // the immutableCopy branch.
        map.put(protobufAnnotation.annotationType(), protobufAnnotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.immutableCopy(map);
        }
        zzcc encoding2 = zzcc.DEFAULT;
        Annotation protobufAnnotation2 = new ProtobufAnnotation(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(protobufAnnotation2.annotationType(), protobufAnnotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.immutableCopy(map2);
        }
        zzcc encoding3 = zzcc.DEFAULT;
        Annotation protobufAnnotation3 = new ProtobufAnnotation(3, encoding3);
        HashMap map3 = new HashMap<>();
        map3.put(protobufAnnotation3.annotationType(), protobufAnnotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.immutableCopy(map3);
        }
        zzcc encoding4 = zzcc.DEFAULT;
        Annotation protobufAnnotation4 = new ProtobufAnnotation(4, encoding4);
        HashMap map4 = new HashMap<>();
        map4.put(protobufAnnotation4.annotationType(), protobufAnnotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.immutableCopy(map4);
        }
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // These casts throw ClassCastException if the arguments are not an AnnotationData and an
        // EncodingContext2. That happens before the throw below, which raises a
        // NullPointerException on every call.
        AnnotationData annotationData = (AnnotationData) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
