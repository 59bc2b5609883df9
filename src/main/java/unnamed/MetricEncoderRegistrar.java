/*
 * Singleton ValueEncoder for MetricEvent values, reached through INSTANCE. The static initializer
 * creates the instance. Then, for each of tags 1 and 2, it puts an AnnotationImpl built with
 * zzdi.DEFAULT into a one-entry HashMap keyed by its annotation type and passes that map to
 * StringUtils.toUnmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MetricEncoderRegistrar
        implements ValueEncoder {

    public static final MetricEncoderRegistrar INSTANCE;

    static {
        MetricEncoderRegistrar metricEncoderRegistrar = new MetricEncoderRegistrar();
        INSTANCE = metricEncoderRegistrar;
        Annotation annotation = new AnnotationImpl(1, zzdi.DEFAULT);
        HashMap map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(map);
        }
        Annotation annotation2 = new AnnotationImpl(2, zzdi.DEFAULT);
        HashMap map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(map2);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Casting first means an argument that is not a MetricEvent or not an EncodingContext2
        // fails with ClassCastException.
        MetricEvent event = (MetricEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
