/*
 * Singleton ValueEncoder for ProtoEvent values, reached through INSTANCE. The static initializer
 * first creates that instance, then repeats one step for each of tags 1 through 5. It builds an
 * AnnotationImpl with zzdi.DEFAULT, stores it in a new one-entry HashMap keyed by its annotation
 * type and passes the map to StringUtils.toUnmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtoEncoderRegistrar
        implements ValueEncoder {

    public static final ProtoEncoderRegistrar INSTANCE;

    static {
        ProtoEncoderRegistrar instance = new ProtoEncoderRegistrar();
        INSTANCE = instance;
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
        Annotation annotation4 = new AnnotationImpl(4, zzdi.DEFAULT);
        HashMap map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(map4);
        }
        Annotation annotation5 = new AnnotationImpl(5, zzdi.DEFAULT);
        HashMap map5 = new HashMap();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(map5);
        }
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // The arguments are cast before anything else, so passing something other than a
        // ProtoEvent and an EncodingContext2 throws ClassCastException.
        ProtoEvent event = (ProtoEvent) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
