/*
 * Singleton FieldEncoder for LogEventRecord. Its static block creates FaceProtobufTag annotations
 * for field tags 1 and 2, both with the DEFAULT encoding, and puts each in a single-entry map
 * keyed by annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoderConfig implements FieldEncoder {
    /**
     * Shared instance; the encoder has no per-instance state.
     */
    public static final LogEventEncoderConfig INSTANCE = new LogEventEncoderConfig();

    static {
        zzct encoding = zzct.DEFAULT;
        Annotation annotation = new FaceProtobufTag(1, encoding);
        HashMap map = new HashMap<>();
        // Because the key is annotationType(), a second annotation of the same type would replace
        // the first.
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
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The arguments must be a LogEventRecord and an EncodingContext2, or the casts throw
        // ClassCastException.
        LogEventRecord logEventRecord = (LogEventRecord) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
