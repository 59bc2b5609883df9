/*
 * A ValueEncoder with no instance fields, kept as one shared INSTANCE. Its static setup repeats
 * one pattern six times: it creates a CommonAnnotation with the numbers 1 through 6 in turn and
 * zzag.DEFAULT, puts it in a new HashMap under its annotationType(), and passes that map to
 * StringUtils.unmodifiableCopy.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VisionCommonSixEncoder implements ValueEncoder {
    /**
     * Set before the static block below runs, since static initialisers run in source order.
     */
    public static final VisionCommonSixEncoder INSTANCE = new VisionCommonSixEncoder();

    // Field descriptor maps; the results are not kept
    static {
        // Only the number differs between the six annotations; every map receives exactly one
        // entry from a single put.
        Annotation annotation = new CommonAnnotation(1, zzag.DEFAULT);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map);
        }
        Annotation annotation1 = new CommonAnnotation(2, zzag.DEFAULT);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map1);
        }
        Annotation annotation2 = new CommonAnnotation(3, zzag.DEFAULT);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map2);
        }
        // The fourth to sixth blocks repeat the first three step for step with 4, 5 and 6.
        Annotation annotation3 = new CommonAnnotation(4, zzag.DEFAULT);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map3);
        }
        Annotation annotation4 = new CommonAnnotation(5, zzag.DEFAULT);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map4);
        }
        Annotation annotation5 = new CommonAnnotation(6, zzag.DEFAULT);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map5);
        }
    }

    @Override  // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // The payload is cast to ThrowingEquality and the context to EncodingContext2 first, so an
        // argument of another type fails with ClassCastException.
        ThrowingEquality payload = (ThrowingEquality) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        // Reached only after both casts succeed.
        throw null;
    }
}
