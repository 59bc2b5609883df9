/*
 * Encoder whose static setup wraps protobuf tags 1, 2 and 3 with the default zzct encoding. Each
 * tag goes into its own single-entry map keyed by its annotation type, and each map is handed to
 * CommonUtils.toUnmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceDetectorAnnotations implements ValueEncoder {
    public static final FaceDetectorAnnotations INSTANCE = new FaceDetectorAnnotations();

    static {
        zzct firstEncoding = zzct.DEFAULT;
        // The key is the ProtobufTag's annotationType(), so each map holds exactly one entry for
        // tag number 1.
        Annotation firstTag = new ProtobufTag(1, firstEncoding);
        HashMap firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        if (firstMap == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(firstMap);
        }
        zzct secondEncoding = zzct.DEFAULT;
        Annotation secondTag = new ProtobufTag(2, secondEncoding);
        HashMap secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        if (secondMap == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(secondMap);
        }
        zzct thirdEncoding = zzct.DEFAULT;
        Annotation thirdTag = new ProtobufTag(3, thirdEncoding);
        HashMap thirdMap = new HashMap<>();
        thirdMap.put(thirdTag.annotationType(), thirdTag);
        if (thirdMap == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.toUnmodifiableMap(thirdMap);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast without checks, so an object of another type fails here with a
        // ClassCastException.
        FaceDetectionMessage message = (FaceDetectionMessage) obj;
        ConfigWriter objectEncoderContext = (ConfigWriter) obj2;
        throw null;
    }
}
