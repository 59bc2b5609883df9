/*
 * Holds one shared ValueEncoder. Its class setup builds three one-entry annotation maps, each
 * keyed by the annotation type of a ProtobufTag with tag 1, 2 or 3 and zzct.DEFAULT, and passes
 * each map to MapHelpers.wrapMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder3 implements ValueEncoder {
    public static final AnnotationEncoder3 instance = new AnnotationEncoder3();

    static {
        zzct encoding = zzct.DEFAULT;
        Annotation tag = new ProtobufTag(1, encoding);
        HashMap map = new HashMap<>();
        map.put(tag.annotationType(), tag);
        if (map == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.wrapMap(map);
        }
        zzct encoding2 = zzct.DEFAULT;
        Annotation tag2 = new ProtobufTag(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.wrapMap(map2);
        }
        zzct encoding3 = zzct.DEFAULT;
        Annotation tag3 = new ProtobufTag(3, encoding3);
        HashMap map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.wrapMap(map3);
        }
    }

    /**
     * encode casts its first argument to EncodableRecord and its second to EncodingContext2, so
     * arguments of other types fail with ClassCastException; after the casts, throw null raises
     * NullPointerException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        EncodableRecord record = (EncodableRecord) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
