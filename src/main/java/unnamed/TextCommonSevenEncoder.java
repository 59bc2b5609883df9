/*
 * A ValueEncoder with no instance fields, kept as one shared INSTANCE. Its static setup repeats
 * one pattern seven times: it creates a TextAnnotation with the numbers 1 through 7 in turn and
 * zzcy.DEFAULT, puts it in a new HashMap under its annotationType(), and passes that map to
 * StringUtils.unmodifiableCopy.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TextCommonSevenEncoder implements ValueEncoder {
    /**
     * Set before the static block below runs, since static initialisers run in source order, so
     * the constructor cannot depend on anything the block builds.
     */
    public static final TextCommonSevenEncoder INSTANCE = new TextCommonSevenEncoder();

    // Field descriptor maps; the results are not kept
    static {
        // The number passed here is the only thing that differs between the seven annotations;
        // each shares zzcy.DEFAULT.
        Annotation annotation = new TextAnnotation(1, zzcy.DEFAULT);
        HashMap map = new HashMap<>();
        // Each map holds exactly one entry, because every block uses a fresh HashMap and a single
        // put.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map);
        }
        Annotation annotation1 = new TextAnnotation(2, zzcy.DEFAULT);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map1);
        }
        Annotation annotation2 = new TextAnnotation(3, zzcy.DEFAULT);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map2);
        }
        // The fourth to seventh blocks repeat the first three step for step with 4, 5, 6 and 7.
        Annotation annotation3 = new TextAnnotation(4, zzcy.DEFAULT);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map3);
        }
        Annotation annotation4 = new TextAnnotation(5, zzcy.DEFAULT);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map4);
        }
        Annotation annotation5 = new TextAnnotation(6, zzcy.DEFAULT);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map5);
        }
        Annotation annotation6 = new TextAnnotation(7, zzcy.DEFAULT);
        HashMap map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(map6);
        }
    }

    @Override  // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so a payload that is not a TextCommonSevenPayload, or a
        // context that is not an EncodingContext2, fails with ClassCastException.
        TextCommonSevenPayload payload = (TextCommonSevenPayload) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        throw null;
    }
}
