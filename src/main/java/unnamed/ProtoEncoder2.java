/*
 * Encoder meant for LoggedEvent values written through an EncodingContext2, shared through
 * INSTANCE. Its encode casts both arguments and then throws a NullPointerException, so nothing is
 * written.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder2 implements TypeEncoder {
    public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

    // Builds the annotation maps for tags 1 to 3; the results are not kept.
    static {
        zzct policy = zzct.DEFAULT;
        // Each block pairs one field number, 1, 2 and then 3, with the zzct.DEFAULT policy and
        // keys the tag by its annotationType. This gives single-entry maps.
        Annotation tag = new ProtobufTag(1, policy);
        Map<Class<? extends Annotation>, Annotation> annotationMap = new HashMap<>();
        annotationMap.put(tag.annotationType(), tag);
        // The map was just created, so the copyOf branch is the one that runs.
        if (annotationMap != null) {
            MapUtils.copyOf(annotationMap);
        } else {
            Collections.emptyMap();
        }

        zzct policy2 = zzct.DEFAULT;
        Annotation tag2 = new ProtobufTag(2, policy2);
        Map<Class<? extends Annotation>, Annotation> annotationMap2 = new HashMap<>();
        annotationMap2.put(tag2.annotationType(), tag2);
        if (annotationMap2 != null) {
            MapUtils.copyOf(annotationMap2);
        } else {
            Collections.emptyMap();
        }

        zzct policy3 = zzct.DEFAULT;
        Annotation tag3 = new ProtobufTag(3, policy3);
        Map<Class<? extends Annotation>, Annotation> annotationMap3 = new HashMap<>();
        annotationMap3.put(tag3.annotationType(), tag3);
        if (annotationMap3 != null) {
            MapUtils.copyOf(annotationMap3);
        } else {
            Collections.emptyMap();
        }
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A value that is not a LoggedEvent, or a context that is not an EncodingContext2, fails
        // here with a ClassCastException before the throw is reached.
        LoggedEvent value = (LoggedEvent) obj;
        EncodingContext2 encodingContext = (EncodingContext2) context;
        throw null;
    }
}
