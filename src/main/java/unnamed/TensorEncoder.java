/*
 * Singleton value encoder for TensorRecord values, reached through INSTANCE. Its static block
 * builds three single-entry annotation maps, one for each protobuf field tag 1, 2 and 3. Each map
 * uses DEFAULT encoding, is keyed by the annotation's type and is passed to StringUtils.copyOf.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TensorEncoder  implements ValueEncoder{

    public static final TensorEncoder INSTANCE = new TensorEncoder();

    static {
        zzdi encoding = zzdi.DEFAULT;

        Annotation annotation = new ProtobufAnnotation(1, encoding);

        HashMap _annoationMap = new HashMap();
        // Keying by annotationType() means each map holds exactly one entry.
        _annoationMap.put(annotation.annotationType(), annotation);

        if (_annoationMap == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(_annoationMap);
        }

        zzdi encoding2 = zzdi.DEFAULT;

        // Tags 2 and 3 repeat the tag 1 steps with only the number changed.
        Annotation annotation2 = new ProtobufAnnotation(2, encoding2);

        HashMap _annoationMap2 = new HashMap();
        _annoationMap2.put(annotation2.annotationType(), annotation2);

        if (_annoationMap2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(_annoationMap2);
        }

        zzdi encoding3 = zzdi.DEFAULT;

        Annotation annotation3 = new ProtobufAnnotation(3, encoding3);

        HashMap _annoationMap3 = new HashMap();
        _annoationMap3.put(annotation3.annotationType(), annotation3);

        if (_annoationMap3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(_annoationMap3);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2){

        TensorRecord record = (TensorRecord) obj;
        EncodingContext2 context = (EncodingContext2) obj2;

        throw null;

    }
}
