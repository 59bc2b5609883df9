/*
 * Provides one shared ValueEncoder whose configure step expects a ConfigBuilderExtended and an
 * EncodingContext2, and whose class loading builds protobuf field annotations for field numbers 1
 * through 6.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceAnnotationConfig implements ValueEncoder {
    public static final FaceAnnotationConfig INSTANCE;

    @Override
    public final void configure(final Object o, final Object o2) {
        // The casts come before the throw, so an argument of the wrong type raises
        // ClassCastException rather than NullPointerException.
        final ConfigBuilderExtended configBuilderExtended = (ConfigBuilderExtended)o;
        final EncodingContext2 encodingContext2 = (EncodingContext2)o2;
        // Always ends in a NullPointerException
        throw null;
    }

    static {
        INSTANCE = new FaceAnnotationConfig();
        final zzdi encoding1 = zzdi.DEFAULT;
        // Each of the six blocks follows one pattern: build a ProtobufAnnotation with the block's
        // field number and zzdi.DEFAULT, put it in a new HashMap under its own annotation type,
        // and pass that map to MapHelpers.immutableCopy.
        final Annotation annotation1 = new ProtobufAnnotation(1, encoding1);
        final HashMap map1 = new HashMap();
        // Keying by annotationType means a map holds at most one annotation per type; here each
        // map has exactly one entry.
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
        final zzdi encoding5 = zzdi.DEFAULT;
        final Annotation annotation5 = new ProtobufAnnotation(5, encoding5);
        final HashMap map5 = new HashMap();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map5);
        }
        final zzdi encoding6 = zzdi.DEFAULT;
        // The last block uses field number 6, two more than BarcodeAnnotationConfig, which stops
        // at 4.
        final Annotation annotation6 = new ProtobufAnnotation(6, encoding6);
        final HashMap map6 = new HashMap();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            MapHelpers.immutableCopy(map6);
        }
    }
}
