/*
 * Provides one shared ValueEncoder instance. Class initialization builds four one-entry maps. Each
 * map is keyed by the annotation type of an AnnotationImpl that pairs a tag from 1 to 4 with
 * zzdi.DEFAULT, and each is passed to CollectionUtils.toUnmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder implements ValueEncoder {
    /**
     * Created during class initialization before the static block below runs, because static
     * initializers execute in textual order.
     */
    public static final AnnotationEncoder INSTANCE = new AnnotationEncoder();

    static {
        zzdi zzdiVar = zzdi.DEFAULT;
        Annotation annotation = new AnnotationImpl(1, zzdiVar);
        HashMap<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        // The map is keyed by annotationType, so it holds at most one annotation per type; putting
        // a second annotation of the same type would replace the first.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(map);
        }
        zzdi zzdiVar2 = zzdi.DEFAULT;
        Annotation annotation2 = new AnnotationImpl(2, zzdiVar2);
        HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(map2);
        }
        zzdi zzdiVar3 = zzdi.DEFAULT;
        Annotation annotation3 = new AnnotationImpl(3, zzdiVar3);
        HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(map3);
        }
        zzdi zzdiVar4 = zzdi.DEFAULT;
        Annotation annotation4 = new AnnotationImpl(4, zzdiVar4);
        HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(map4);
        }
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Both casts run first, so arguments that are not an EncodingContext and an
        // EncodingContext2 fail with ClassCastException.
        EncodingContext encodingContext = (EncodingContext) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
