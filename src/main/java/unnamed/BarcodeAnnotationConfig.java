/*
 * Provides one shared ValueEncoder whose configure step expects a ConfigBuilder and an
 * EncodingContext2; the casts run before the throw, so an argument of another type raises
 * ClassCastException instead of the NullPointerException. Loading the class also builds protobuf
 * field annotations for field numbers 1 through 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class BarcodeAnnotationConfig implements ValueEncoder {
    public static final BarcodeAnnotationConfig INSTANCE;

    @Override
    public final void configure(final Object o, final Object o2) {
        final ConfigBuilder configBuilder = (ConfigBuilder)o;
        final EncodingContext2 encodingContext2 = (EncodingContext2)o2;
        // Always ends in a NullPointerException
        throw null;
    }

    static {
        INSTANCE = new BarcodeAnnotationConfig();
        final zzdi encoding1 = zzdi.DEFAULT;
        // Each block repeats the same steps for the next field number: a ProtobufAnnotation with
        // zzdi.DEFAULT encoding, stored in a one-entry HashMap keyed by the annotation's own type,
        // then passed to MapHelpers.immutableCopy.
        final Annotation annotation1 = new ProtobufAnnotation(1, encoding1);
        final HashMap map1 = new HashMap();
        // Keying by annotationType means each map can hold at most one annotation of a given type.
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map1);
        }
        final zzdi encoding2 = zzdi.DEFAULT;
        final Annotation annotation2 = new ProtobufAnnotation(2, encoding2);
        final HashMap map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map2);
        }
        final zzdi encoding3 = zzdi.DEFAULT;
        final Annotation annotation3 = new ProtobufAnnotation(3, encoding3);
        final HashMap map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map3);
        }
        final zzdi encoding4 = zzdi.DEFAULT;
        final Annotation annotation4 = new ProtobufAnnotation(4, encoding4);
        final HashMap map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map4);
        }
    }
}
