/*
 * Singleton ValueEncoder for CommonMessage values, built like VisionCommonEncoderConfig but over
 * field numbers 1 through 3 only. Each number gets a CommonAnnotation with zzag.DEFAULT, held in a
 * one-entry HashMap keyed by annotationType() and passed to Helpers.copyOfMap. configure casts its
 * arguments to CommonMessage and EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class VisionCommonLiteEncoderConfig implements ValueEncoder {
    public static final VisionCommonLiteEncoderConfig INSTANCE;

    public VisionCommonLiteEncoderConfig() {
    }

    static {
        INSTANCE = new VisionCommonLiteEncoderConfig();
        zzag encoding1 = zzag.DEFAULT;
        // The three blocks differ only in the number given to CommonAnnotation, 1, 2 and 3, each
        // paired with zzag.DEFAULT.
        Annotation annotation1 = new CommonAnnotation(1, encoding1);
        Map<Class<?>, Object> map1 = new HashMap<Class<?>, Object>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map1);
        }
        zzag encoding2 = zzag.DEFAULT;
        Annotation annotation2 = new CommonAnnotation(2, encoding2);
        Map<Class<?>, Object> map2 = new HashMap<Class<?>, Object>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map2);
        }
        zzag encoding3 = zzag.DEFAULT;
        Annotation annotation3 = new CommonAnnotation(3, encoding3);
        Map<Class<?>, Object> map3 = new HashMap<Class<?>, Object>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map3);
        }
    }

    @Override
    public final void configure(Object modelObj, Object encoderContext) {
        // A wrong argument type fails with ClassCastException at these casts.
        CommonMessage commonModel = (CommonMessage) modelObj;
        EncodingContext2 encodingContext = (EncodingContext2) encoderContext;
        throw null;
    }
}
