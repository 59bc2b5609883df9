/*
 * Holds one shared encoder whose class initializer builds five one-entry maps. Each map is keyed
 * by the annotation type of a TagAnnotation that carries a tag from 1 to 5 and the DEFAULT
 * encoding, and each map is handed to CommonUtils.wrapMap. The encodeInto entry point casts its
 * two arguments to the record and context types it expects, then throws instead of writing
 * anything.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoders implements u27 {
    /**
     * The class has no instance fields, so this one object can serve every caller.
     */
    public static final AnnotationEncoders INSTANCE = new AnnotationEncoders();

    static {
        final zzct encoding1 = zzct.DEFAULT;
        // The map is keyed by annotationType(), so it holds one entry per annotation class; the
        // tag and encoding travel inside the annotation value.
        final Annotation annotation1 = new TagAnnotation(1, encoding1);
        final HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.wrapMap(map1);
        }
        // These steps repeat the block above with tag 2, and the blocks for tags 3 to 5 follow the
        // same way.
        final zzct encoding2 = zzct.DEFAULT;
        final Annotation annotation2 = new TagAnnotation(2, encoding2);
        final HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.wrapMap(map2);
        }
        final zzct encoding3 = zzct.DEFAULT;
        final Annotation annotation3 = new TagAnnotation(3, encoding3);
        final HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.wrapMap(map3);
        }
        final zzct encoding4 = zzct.DEFAULT;
        final Annotation annotation4 = new TagAnnotation(4, encoding4);
        final HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.wrapMap(map4);
        }
        final zzct encoding5 = zzct.DEFAULT;
        final Annotation annotation5 = new TagAnnotation(5, encoding5);
        final HashMap<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.wrapMap(map5);
        }
    }

    @Override
    public final void encodeInto(final Object input, final Object encodingContext) {
        // The casts run first, so an argument of another type fails with ClassCastException before
        // the throw below is reached.
        final EncodableRecord record = (EncodableRecord) input;
        final EncodingContext2 objectEncoderContext = (EncodingContext2) encodingContext;
        // Encoding is not supported: always throws a NullPointerException.
        throw null;
    }
}
