/*
 * Singleton value encoder for ScanResultRecord values, reached through INSTANCE. Its static block
 * builds one annotation map for protobuf field tag 1 with DEFAULT encoding and passes it to
 * StringUtils.copyOf.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ScanResultEncoder implements ValueEncoder {

    public static final ScanResultEncoder INSTANCE = new ScanResultEncoder();

    static {
        zzdi encoding = zzdi.DEFAULT;

        Annotation annotation = new ProtobufAnnotation(1, encoding);

        HashMap _annoationMap = new HashMap();
        // Keyed by the annotation's own type, the map holds a single entry.
        _annoationMap.put(annotation.annotationType(), annotation);

        if (_annoationMap == null) {
            Collections.emptyMap();
        } else {
            StringUtils.copyOf(_annoationMap);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {

        ScanResultRecord record = (ScanResultRecord) obj;
        EncodingContext2 context = (EncodingContext2) obj2;

        throw null;
    }
}
