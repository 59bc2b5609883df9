/*
 * Provides a shared value encoder for EventData, paired with a ConfigWriter in configure. Loading
 * the class builds one field descriptor annotation per numbered field. Each annotation carries its
 * tag and the default encoding and is placed in a single-entry map keyed by annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class EventEncoderConfig implements ValueEncoder {
    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final EventEncoderConfig INSTANCE = new EventEncoderConfig();

    // Field descriptor annotations for tags 1 to 4
    static {
        zzag encoding = zzag.DEFAULT;
        // The tag number is the first constructor argument. The next three blocks repeat these
        // steps with tags 2, 3 and 4.
        Annotation annotation = new CommonAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        // The map is keyed by annotationType, so it holds one entry per annotation kind and a
        // single put fills it.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map);
        }
        zzag encoding2 = zzag.DEFAULT;
        Annotation annotation2 = new CommonAnnotation(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map2);
        }
        zzag encoding3 = zzag.DEFAULT;
        Annotation annotation3 = new CommonAnnotation(3, encoding3);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map3);
        }
        zzag encoding4 = zzag.DEFAULT;
        Annotation annotation4 = new CommonAnnotation(4, encoding4);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(map4);
        }
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        EventData eventData = (EventData) obj;
        ConfigWriter configWriter = (ConfigWriter) obj2;
        throw null;
    }
}
