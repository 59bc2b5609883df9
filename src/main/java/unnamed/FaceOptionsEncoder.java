/*
 * Singleton MessageEncoder for FaceOptions values. When the class loads, the static block builds
 * three single-entry maps. Each map is keyed by the annotation type of a ProtobufTag that carries
 * field number 1, 2 or 3 with zzct.DEFAULT. Each map is passed to StringUtils.copyMap, and the
 * returned copy is not kept.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceOptionsEncoder implements MessageEncoder {
    public static final FaceOptionsEncoder INSTANCE = new FaceOptionsEncoder();

    static {
        // Because the map is keyed by annotationType, it can hold only one annotation per type,
        // which here is the single tag.
        HashMap PERFORMANCE_MODE_MAP = new HashMap();
        Annotation PERFORMANCE_MODE_ANNOTATION = new ProtobufTag(1, zzct.DEFAULT);
        PERFORMANCE_MODE_MAP.put(PERFORMANCE_MODE_ANNOTATION.annotationType(), PERFORMANCE_MODE_ANNOTATION);
        if (PERFORMANCE_MODE_MAP == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyMap(PERFORMANCE_MODE_MAP);
        }

        HashMap LANDMARK_MODE_MAP = new HashMap();
        Annotation LANDMARK_MODE_ANNOTATION = new ProtobufTag(2, zzct.DEFAULT);
        LANDMARK_MODE_MAP.put(LANDMARK_MODE_ANNOTATION.annotationType(), LANDMARK_MODE_ANNOTATION);
        if (LANDMARK_MODE_MAP == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyMap(LANDMARK_MODE_MAP);
        }

        HashMap CLASSIFICATION_MODE_MAP = new HashMap();
        Annotation CLASSIFICATION_MODE_ANNOTATION = new ProtobufTag(3, zzct.DEFAULT);
        CLASSIFICATION_MODE_MAP.put(CLASSIFICATION_MODE_ANNOTATION.annotationType(), CLASSIFICATION_MODE_ANNOTATION);
        if (CLASSIFICATION_MODE_MAP == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyMap(CLASSIFICATION_MODE_MAP);
        }
    }

    @Override
    public final void encode(Object value, Object context) {
        // These casts fix the accepted types: value must be a FaceOptions and context an
        // EncodingContext2, or a ClassCastException is thrown at once.
        FaceOptions options = (FaceOptions) value;
        EncodingContext2 encodingContext = (EncodingContext2) context;
        throw null;
    }
}
