/*
 * Singleton ValueEncoder for VisionMessage values. Its static initializer creates INSTANCE, then
 * for each field number 1 through 6 builds a CommonAnnotation carrying zzag.DEFAULT, puts it in a
 * fresh HashMap keyed by its annotationType(), and passes that map to Helpers.copyOfMap. configure
 * casts its arguments to VisionMessage and EncodingContext2 first.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class VisionCommonEncoderConfig implements ValueEncoder {
    public static final VisionCommonEncoderConfig INSTANCE;

    public VisionCommonEncoderConfig() {
    }

    static {
        // INSTANCE is assigned before the annotation blocks, so it is already set while they run.
        INSTANCE = new VisionCommonEncoderConfig();
        zzag encoding1 = zzag.DEFAULT;
        // The six blocks differ only in the number given to CommonAnnotation, from 1 here to 6 in
        // the last; each pairs it with zzag.DEFAULT.
        Annotation annotation1 = new CommonAnnotation(1, encoding1);
        // Each map holds one entry, keyed by the annotation's annotationType(), so a lookup by
        // that class returns the annotation.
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
        zzag encoding4 = zzag.DEFAULT;
        Annotation annotation4 = new CommonAnnotation(4, encoding4);
        Map<Class<?>, Object> map4 = new HashMap<Class<?>, Object>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map4);
        }
        zzag encoding5 = zzag.DEFAULT;
        Annotation annotation5 = new CommonAnnotation(5, encoding5);
        Map<Class<?>, Object> map5 = new HashMap<Class<?>, Object>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map5);
        }
        zzag encoding6 = zzag.DEFAULT;
        Annotation annotation6 = new CommonAnnotation(6, encoding6);
        Map<Class<?>, Object> map6 = new HashMap<Class<?>, Object>();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map6);
        }
    }

    @Override
    public final void configure(Object modelObj, Object encoderContext) {
        // The casts come first, so an argument of the wrong type fails with ClassCastException.
        VisionMessage visionModel = (VisionMessage) modelObj;
        EncodingContext2 encodingContext = (EncodingContext2) encoderContext;
        throw null;
    }
}
