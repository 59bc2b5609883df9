/*
 * Singleton encoder that writes an InferenceStats value as three fields. The static block builds
 * one FieldDescriptor per field: logEventKey with protobuf tag 1, eventCount with tag 2 and
 * inferenceDurationStats with tag 3. Each descriptor carries a single annotation with DEFAULT
 * encoding, and encode adds the matching values to the encoding context.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class InferenceStatsEncoder implements ValueEncoder {

    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        zzdi encoding = zzdi.DEFAULT;

        Annotation annotation = new ProtobufAnnotation(1, encoding);

        // The map is keyed by annotation type, so it holds just this one annotation.
        HashMap _annoationMap = new HashMap();
        _annoationMap.put(annotation.annotationType(), annotation);

        logEventKeyDescriptor = new FieldDescriptor("logEventKey", _annoationMap == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(_annoationMap), null);

        zzdi encoding2 = zzdi.DEFAULT;

        Annotation annotation2 = new ProtobufAnnotation(2, encoding2);

        HashMap _annoationMap2 = new HashMap();
        _annoationMap2.put(annotation2.annotationType(), annotation2);

        eventCountDescriptor = new FieldDescriptor("eventCount", _annoationMap2 == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(_annoationMap2), null);

        zzdi encoding3 = zzdi.DEFAULT;

        Annotation annotation3 = new ProtobufAnnotation(3, encoding3);

        HashMap _annoationMap3 = new HashMap();
        _annoationMap3.put(annotation3.annotationType(), annotation3);

        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", _annoationMap3 == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(_annoationMap3), null);

    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {

        // The casts throw ClassCastException if the encoder is given another value or context
        // type.
        InferenceStats inferenceStats = (InferenceStats) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;

        // Each value is paired with the descriptor built for its tag, and the calls run in tag
        // order 1, 2, 3. An IOException from add propagates to the caller.
        encodingContext2.add(InferenceStatsEncoder.logEventKeyDescriptor, inferenceStats.logEventKey);
        encodingContext2.add(InferenceStatsEncoder.eventCountDescriptor, inferenceStats.eventCount);
        encodingContext2.add(InferenceStatsEncoder.inferenceDurationStatsDescriptor, inferenceStats.inferenceDurationStats);

    }
}
