/*
 * Singleton value encoder for FaceDetectorSettings written into an EncodingContext2. When the
 * class loads, the static block creates four ProtobufTag annotations numbered 1 to 4, each with
 * zzct.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceDetectorEncoder implements ValueEncoder {
    public static final FaceDetectorEncoder INSTANCE = new FaceDetectorEncoder();

    // Builds the tag properties for fields 1 to 4; the resulting maps are not kept.
    static {
        // Each of the four blocks repeats the same steps for one tag number: build the
        // ProtobufTag, map its own annotation type to it in a one-entry HashMap, then pass that
        // map to CommonUtils.toUnmodifiableMap.
        Annotation firstTag = new ProtobufTag(1, zzct.DEFAULT);
        HashMap firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        if (firstProperties == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(firstProperties);
        }
        Annotation secondTag = new ProtobufTag(2, zzct.DEFAULT);
        HashMap secondProperties = new HashMap<>();
        secondProperties.put(secondTag.annotationType(), secondTag);
        if (secondProperties == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(secondProperties);
        }
        Annotation thirdTag = new ProtobufTag(3, zzct.DEFAULT);
        HashMap thirdProperties = new HashMap<>();
        thirdProperties.put(thirdTag.annotationType(), thirdTag);
        if (thirdProperties == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(thirdProperties);
        }
        Annotation fourthTag = new ProtobufTag(4, zzct.DEFAULT);
        HashMap fourthProperties = new HashMap<>();
        fourthProperties.put(fourthTag.annotationType(), fourthTag);
        if (fourthProperties == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(fourthProperties);
        }
    }

    @Override
    public final void encode(Object obj, Object objContext) {
        // The casts require obj to be a FaceDetectorSettings and objContext an EncodingContext2;
        // any other types throw ClassCastException at these lines.
        FaceDetectorSettings settings = (FaceDetectorSettings) obj;
        EncodingContext2 encodingContext = (EncodingContext2) objContext;
        throw null;
    }
}
