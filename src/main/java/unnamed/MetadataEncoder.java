/*
 * Singleton ValueEncoder that takes a ProtoMessage and an EncodingContext2 for encoding. Its
 * static block runs once, when the class is first loaded, and builds a one-entry annotation map
 * for each of tags 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MetadataEncoder implements ValueEncoder {
    /**
     * A single shared encoder; it has no fields, so the instance holds no per-call state.
     */
    public static final MetadataEncoder INSTANCE = new MetadataEncoder();

    static {
        // Field descriptors for tags 1 and 2; the built maps are not kept.
        zzag encoding = zzag.DEFAULT;
        // Keying the map by annotationType means it holds exactly one entry, which maps the
        // CommonAnnotation's type to itself.
        Annotation annotation = new CommonAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableCopy(map);
        }
        zzag encoding2 = zzag.DEFAULT;
        Annotation annotation2 = new CommonAnnotation(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableCopy(map2);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Casts both arguments first, so a caller that passes other types gets a
        // ClassCastException.
        ProtoMessage protoMessage = (ProtoMessage) obj;
        EncodingContext2 protobufMapEncoder = (EncodingContext2) obj2;
        throw null;
    }
}
