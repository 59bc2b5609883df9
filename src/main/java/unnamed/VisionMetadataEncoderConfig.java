/*
 * Encoder singleton whose encode method takes VisionEvent values. Class initialization assigns
 * INSTANCE, then builds three maps, each holding one CommonAnnotation made from an integer between
 * 1 and 3 and zzag.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VisionMetadataEncoderConfig implements ValueEncoder {
    /**
     * Assigned before the static block, since static initializers run in textual order.
     */
    public static final VisionMetadataEncoderConfig INSTANCE = new VisionMetadataEncoderConfig();

    // Builds one annotation map per field number (1 to 3)
    static {
        Annotation annotation1 = new CommonAnnotation(1, zzag.DEFAULT);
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
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A value that is not a VisionEvent fails here with ClassCastException before the context
        // cast.
        VisionEvent visionEvent = (VisionEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
