/*
 * Singleton ValueEncoder meant for a TextVisionEvent paired with an EncodingContext2. Its class
 * initializer builds eight TextAnnotation objects, numbered 1 to 8 and all using zzcy.DEFAULT.
 * Each annotation is placed alone in a HashMap keyed by its own annotationType(), and that map is
 * passed to CollectionUtil.immutableCopy.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationSchemaEncoder implements ValueEncoder {

    /**
     * Static initializers run in source order, so this instance exists before any of the eight
     * annotations is created.
     */
    public static final AnnotationSchemaEncoder instance = new AnnotationSchemaEncoder();

    static {
        // The same three steps repeat for numbers 2 through 8: create the annotation, put it in a
        // single-entry map keyed by annotationType(), and take an immutable copy.
        Annotation annotation = new TextAnnotation(1, zzcy.DEFAULT);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map);
        }
        Annotation annotation1 = new TextAnnotation(2, zzcy.DEFAULT);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map1);
        }
        Annotation annotation2 = new TextAnnotation(3, zzcy.DEFAULT);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map2);
        }
        Annotation annotation3 = new TextAnnotation(4, zzcy.DEFAULT);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map3);
        }
        Annotation annotation4 = new TextAnnotation(5, zzcy.DEFAULT);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map4);
        }
        Annotation annotation5 = new TextAnnotation(6, zzcy.DEFAULT);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map5);
        }
        Annotation annotation6 = new TextAnnotation(7, zzcy.DEFAULT);
        HashMap map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map6);
        }
        // This is the last and highest number, 8. The encoder registers eight annotation entries
        // in total, two more than the common-vision encoder's six.
        Annotation annotation7 = new TextAnnotation(8, zzcy.DEFAULT);
        HashMap map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        if (map7 == null) {
            Collections.emptyMap();
        } else {
            CollectionUtil.immutableCopy(map7);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run before anything else, so a wrong argument type fails with
        // ClassCastException. With matching types the method always ends in the
        // NullPointerException raised by throw null.
        TextVisionEvent event = (TextVisionEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
