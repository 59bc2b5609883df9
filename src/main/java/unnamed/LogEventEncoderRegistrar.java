/*
 * Singleton ValueEncoder for LogEvent values, reached through INSTANCE. Its static initializer
 * creates that instance. Then, for each of tags 1, 2 and 3, it builds an AnnotationImpl with
 * zzdi.DEFAULT, puts it in a one-entry HashMap keyed by the annotation's type and passes that map
 * to StringUtils.toUnmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoderRegistrar
        implements ValueEncoder {

    public static final LogEventEncoderRegistrar INSTANCE;

    static {
        LogEventEncoderRegistrar logEventEncoderRegistrar = new LogEventEncoderRegistrar();
        INSTANCE = logEventEncoderRegistrar;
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
        Annotation annotation3 = new AnnotationImpl(3, zzdi.DEFAULT);
        HashMap map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(map3);
        }
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // The arguments are cast first, so an argument that is not a LogEvent or not an
        // EncodingContext2 throws ClassCastException.
        LogEvent event = (LogEvent) obj;
        EncodingContext2 objectEncoderContext = (EncodingContext2) obj2;
        throw null;
    }
}
