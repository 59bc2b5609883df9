/*
 * Singleton encoder for BarcodeMessage values written through a ConfigWriter. When the class
 * loads, its static block builds ProtobufTag annotations for tags 1 and 2, both with zzct.DEFAULT.
 * Each annotation is wrapped in a single-entry map keyed by its annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ValueEncoderTwo implements ConfigurationInterface {
    public static final ValueEncoderTwo INSTANCE = new ValueEncoderTwo();

    static {
        zzct defaultValue = zzct.DEFAULT;
        // Tag 1 and tag 2 use the same default value and differ only in their number, so each map
        // holds exactly one annotation.
        Annotation protobufTag1 = new ProtobufTag(1, defaultValue);
        HashMap fieldMap1 = new HashMap<>();
        fieldMap1.put(protobufTag1.annotationType(), protobufTag1);
        if (fieldMap1 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldMap1);
        }

        zzct defaultValue2 = zzct.DEFAULT;
        Annotation protobufTag2 = new ProtobufTag(2, defaultValue2);
        HashMap fieldMap2 = new HashMap<>();
        fieldMap2.put(protobufTag2.annotationType(), protobufTag2);
        if (fieldMap2 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.unmodifiableMap(fieldMap2);
        }
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // Either cast throws ClassCastException unless the arguments are a BarcodeMessage and a
        // ConfigWriter.
        BarcodeMessage message = (BarcodeMessage) obj;
        ConfigWriter writer = (ConfigWriter) encoderContext;

        throw null;
    }
}
