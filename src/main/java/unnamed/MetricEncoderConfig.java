package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Singleton FieldEncoder for MetricRecord. Its static block creates FaceProtobufTag annotations
 * for field tags 1, 2 and 3, all with the DEFAULT encoding, and puts each in its own single-entry
 * map keyed by annotation type, so each tag sits alone in its map.
 */
public final class MetricEncoderConfig implements FieldEncoder {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final MetricEncoderConfig INSTANCE = new MetricEncoderConfig();

    static {
        zzct encoding = zzct.DEFAULT;
        Annotation annotation = new FaceProtobufTag(1, encoding);
        HashMap map = new HashMap<>();
        // The key is annotationType(), so a map can hold only one annotation of a given type.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            SupportUtils.toUnmodifiableMap(map);
        }
        zzct encoding1 = zzct.DEFAULT;
        Annotation annotation1 = new FaceProtobufTag(2, encoding1);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            SupportUtils.toUnmodifiableMap(map1);
        }
        zzct encoding2 = zzct.DEFAULT;
        Annotation annotation2 = new FaceProtobufTag(3, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            SupportUtils.toUnmodifiableMap(map2);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The arguments must be a MetricRecord and an EncodingContext2; other types throw
        // ClassCastException at these casts.
        MetricRecord metricRecord = (MetricRecord) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
