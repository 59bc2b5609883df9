/*
 * Provides a shared value encoder for SpanData, paired with a ConfigWriter in configure. Loading
 * the class builds five field descriptors, tagged 1 to 5. Each is a TextAnnotation with the
 * default text encoding, placed alone in a map keyed by annotation type and handed to
 * StringUtils.copyOf.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class SpanEncoderConfig implements ValueEncoder {
    /**
     * Assigned before the static block, because static initializers run in textual order.
     */
    public static final SpanEncoderConfig INSTANCE = new SpanEncoderConfig();

    // Field descriptor annotations for tags 1 to 5
    static {
        zzcy encoding = zzcy.DEFAULT;
        // The tag is the first constructor argument. Each later block differs only in this number
        // and its variable names.
        Annotation annotation = new TextAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        // One put fills the map, with the annotation's own type as the key.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map);
        }
        zzcy encoding2 = zzcy.DEFAULT;
        Annotation annotation2 = new TextAnnotation(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map2);
        }
        zzcy encoding3 = zzcy.DEFAULT;
        Annotation annotation3 = new TextAnnotation(3, encoding3);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map3);
        }
        // Tags 4 and 5 follow the same steps. Adding a field would mean one more block with the
        // next tag.
        zzcy encoding4 = zzcy.DEFAULT;
        Annotation annotation4 = new TextAnnotation(4, encoding4);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map4);
        }
        zzcy encoding5 = zzcy.DEFAULT;
        Annotation annotation5 = new TextAnnotation(5, encoding5);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map5);
        }
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        SpanData spanData = (SpanData) obj;
        ConfigWriter configWriter = (ConfigWriter) obj2;
        throw null;
    }
}
