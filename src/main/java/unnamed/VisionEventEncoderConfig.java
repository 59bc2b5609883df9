/*
 * Encoder singleton whose encode method takes VisionMetadata values. Loading the class assigns
 * INSTANCE, then builds four single-entry maps. Each map keys a CommonAnnotation, made from an
 * integer between 1 and 4 and zzag.DEFAULT, by its annotation type, then passes the map to
 * StringUtils.makeImmutable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VisionEventEncoderConfig implements ValueEncoder {
    /**
     * Set before the static block runs, because static initializers execute in textual order.
     */
    public static final VisionEventEncoderConfig INSTANCE = new VisionEventEncoderConfig();

    // Builds one annotation map per field number (1 to 4)
    static {
        Annotation annotation1 = new CommonAnnotation(1, zzag.DEFAULT);
        // A separate map per number keeps each annotation apart, and keying by annotation type
        // allows one entry per type.
        HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map1);
        }
        Annotation annotation2 = new CommonAnnotation(2, zzag.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map2);
        }
        Annotation annotation3 = new CommonAnnotation(3, zzag.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map3);
        }
        Annotation annotation4 = new CommonAnnotation(4, zzag.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map4);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The first argument must be a VisionMetadata and the second an EncodingContext2; any
        // other type throws ClassCastException.
        VisionMetadata visionMetadata = (VisionMetadata) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
