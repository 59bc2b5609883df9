/*
 * A ValueEncoder with no instance fields, kept as one shared INSTANCE. Its static setup builds
 * three single-entry maps, each from a CommonAnnotation created with 1, 2 or 3 and zzag.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VisionCommonSecondEncoder implements ValueEncoder {
    /**
     * Set before the static block below runs, since static initialisers run in source order.
     */
    public static final VisionCommonSecondEncoder INSTANCE = new VisionCommonSecondEncoder();

    // Field descriptor maps; the results are not kept
    static {
        // Each map is keyed by the annotation's annotationType() and holds that one annotation
        // before StringUtils.unmodifiableCopy is applied to it.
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
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so a wrong payload or context type fails with
        // ClassCastException.
        VisionCommonSecondPayload payload = (VisionCommonSecondPayload) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        throw null;
    }
}
