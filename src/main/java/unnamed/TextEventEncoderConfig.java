/*
 * Encoder singleton for TextEvent values. Class initialization creates INSTANCE first. The static
 * block then builds seven single-entry annotation maps, each holding a TextAnnotation made from an
 * integer and zzcy.DEFAULT, keyed by its annotation type. The encode method takes the value and an
 * EncodingContext2 as plain Objects and casts each to its type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TextEventEncoderConfig implements ValueEncoder {
    /**
     * Assigned before the static block runs, since static initializers execute in textual order,
     * so the shared instance does not depend on the maps built below.
     */
    public static final TextEventEncoderConfig INSTANCE = new TextEventEncoderConfig();

    // Builds one annotation map per field number (1 to 7)
    static {
        Annotation annotation1 = new TextAnnotation(1, zzcy.DEFAULT);
        // A fresh map per number keeps each annotation separate. Because keys are annotation
        // types, a second annotation of the same type would replace the first.
        HashMap<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            // Each map goes to StringUtils.makeImmutable right after its single put, and nothing
            // is added to it afterwards.
            StringUtils.makeImmutable(map1);
        }
        Annotation annotation2 = new TextAnnotation(2, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map2);
        }
        Annotation annotation3 = new TextAnnotation(3, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map3);
        }
        Annotation annotation4 = new TextAnnotation(4, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map4);
        }
        Annotation annotation5 = new TextAnnotation(5, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map5);
        }
        Annotation annotation6 = new TextAnnotation(6, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map6);
        }
        // The last block repeats the same three steps with the integer 7, the highest number this
        // class uses.
        Annotation annotation7 = new TextAnnotation(7, zzcy.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        if (map7 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.makeImmutable(map7);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a TextEvent; the second argument
        // is cast to EncodingContext2 the same way.
        TextEvent textEvent = (TextEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
