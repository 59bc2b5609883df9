/*
 * Singleton ValueEncoder meant for a CommonVisionEvent paired with an EncodingContext2. Its class
 * initializer builds six CommonAnnotation objects, numbered 1 to 6 and all using zzag.DEFAULT.
 * Each one goes alone into a map keyed by its annotation type, and that map is handed to
 * CollectionUtil.immutableCopy.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationRegistryEncoder implements ValueEncoder {

    /**
     * Java runs static initializers in source order, so this singleton is assigned before the
     * static block below builds any annotation.
     */
    public static final AnnotationRegistryEncoder instance = new AnnotationRegistryEncoder();

    static {
        // The same steps repeat for numbers 2 through 6: one annotation, one single-entry map
        // keyed by annotationType(), and one immutable copy of that map.
        Annotation annotation = new CommonAnnotation(1, zzag.DEFAULT);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map);
        }
        Annotation annotation1 = new CommonAnnotation(2, zzag.DEFAULT);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map1);
        }
        Annotation annotation2 = new CommonAnnotation(3, zzag.DEFAULT);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map2);
        }
        Annotation annotation3 = new CommonAnnotation(4, zzag.DEFAULT);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map3);
        }
        Annotation annotation4 = new CommonAnnotation(5, zzag.DEFAULT);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map4);
        }
        Annotation annotation5 = new CommonAnnotation(6, zzag.DEFAULT);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map5);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException.
        // Otherwise the method always ends with the NullPointerException that throw null raises.
        CommonVisionEvent event = (CommonVisionEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
