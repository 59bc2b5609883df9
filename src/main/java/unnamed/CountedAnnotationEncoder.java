/*
 * Field encoder singleton for CountedRecord values written into an EncodingContext; on class load
 * it builds one annotation map per field for field numbers 1, 2 and 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class CountedAnnotationEncoder implements ObjectFieldEncoder {
    /**
     * Holds no per-instance state, so the one shared instance can serve every caller.
     */
    public static final CountedAnnotationEncoder INSTANCE = new CountedAnnotationEncoder();

    // Builds the descriptors of fields 1 to 3.
    static {
        zzdi required1 = zzdi.DEFAULT;
        // Each field gets a ProtobufAnnotation whose number is its field number, paired with
        // zzdi.DEFAULT.
        Annotation tag1 = new ProtobufAnnotation(1, required1);
        HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        // Keyed by annotationType(), so a map holds at most one annotation of each kind.
        map1.put(tag1.annotationType(), tag1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.toReadOnlyMap(map1);
        }
        zzdi required2 = zzdi.DEFAULT;
        Annotation tag2 = new ProtobufAnnotation(2, required2);
        HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.toReadOnlyMap(map2);
        }
        zzdi required3 = zzdi.DEFAULT;
        Annotation tag3 = new ProtobufAnnotation(3, required3);
        HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.toReadOnlyMap(map3);
        }
    }

    @Override
    public final void encode(Object instance, Object context) {
        // The casts expect a CountedRecord and an EncodingContext; any other types raise
        // ClassCastException.
        CountedRecord record = (CountedRecord) instance;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
