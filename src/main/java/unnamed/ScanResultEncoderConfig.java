/*
 * Encoder configuration for scan result messages, shared as one INSTANCE. Its static block builds,
 * for field numbers 1 to 3 in order, a ProtobufTag with zzdi.DEFAULT, stores it in a one-entry map
 * keyed by its annotation type and passes the map to CollectionUtils.unmodifiableMap. encode casts
 * its arguments to ScanResultData and EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ScanResultEncoderConfig implements MessageEncoder {

    public static final ScanResultEncoderConfig INSTANCE = new ScanResultEncoderConfig();

    static {
        // Field number 1; later blocks repeat these steps with 2 and 3.
        Annotation valueTag = new ProtobufTag(1, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> valueAnnotations = new HashMap<>();
        valueAnnotations.put(valueTag.annotationType(), valueTag);
        if (valueAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(valueAnnotations);
        }

        // Field number 2; numbers must stay unique in this message.
        Annotation subValuesTag = new ProtobufTag(2, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> subValuesAnnotations = new HashMap<>();
        subValuesAnnotations.put(subValuesTag.annotationType(), subValuesTag);
        if (subValuesAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(subValuesAnnotations);
        }

        // Field number 3.
        Annotation flagsTag = new ProtobufTag(3, zzdi.DEFAULT);
        HashMap<Class<? extends Annotation>, Annotation> flagsAnnotations = new HashMap<>();
        flagsAnnotations.put(flagsTag.annotationType(), flagsTag);
        if (flagsAnnotations == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.unmodifiableMap(flagsAnnotations);
        }
    }

    @Override // unnamed.MessageEncoder
    public final void encode(Object obj, Object obj2) {
        // A wrong argument type fails here with ClassCastException.
        ScanResultData data = (ScanResultData) obj;
        EncodingContext2 context = (EncodingContext2) obj2;
        throw null;
    }
}
