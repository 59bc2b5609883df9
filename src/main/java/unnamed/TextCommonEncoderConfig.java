/*
 * Singleton ValueEncoder for TextMessage values. Its static initializer first creates INSTANCE.
 * Then, for each field number 1 through 10, it builds a TextAnnotation carrying zzcy.DEFAULT, puts
 * it in a fresh HashMap keyed by its annotationType(), and passes that map to Helpers.copyOfMap.
 * configure casts its two arguments to TextMessage and EncodingContext2 before doing anything
 * else.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TextCommonEncoderConfig implements ValueEncoder {
    public static final TextCommonEncoderConfig INSTANCE;

    public TextCommonEncoderConfig() {
    }

    static {
        // INSTANCE is assigned before the annotation blocks run, so it is already set while they
        // execute.
        INSTANCE = new TextCommonEncoderConfig();
        zzcy encoding1 = zzcy.DEFAULT;
        // The ten blocks differ only in the number given to TextAnnotation, which rises from 1
        // here to 10 in the last block; every block pairs its number with zzcy.DEFAULT.
        Annotation annotation1 = new TextAnnotation(1, encoding1);
        // Each map holds exactly one entry, keyed by the annotation's own annotationType(), so a
        // lookup by that class returns the annotation.
        Map<Class<?>, Object> map1 = new HashMap<Class<?>, Object>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map1);
        }
        zzcy encoding2 = zzcy.DEFAULT;
        Annotation annotation2 = new TextAnnotation(2, encoding2);
        Map<Class<?>, Object> map2 = new HashMap<Class<?>, Object>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map2);
        }
        zzcy encoding3 = zzcy.DEFAULT;
        Annotation annotation3 = new TextAnnotation(3, encoding3);
        Map<Class<?>, Object> map3 = new HashMap<Class<?>, Object>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map3);
        }
        zzcy encoding4 = zzcy.DEFAULT;
        Annotation annotation4 = new TextAnnotation(4, encoding4);
        Map<Class<?>, Object> map4 = new HashMap<Class<?>, Object>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map4);
        }
        zzcy encoding5 = zzcy.DEFAULT;
        Annotation annotation5 = new TextAnnotation(5, encoding5);
        Map<Class<?>, Object> map5 = new HashMap<Class<?>, Object>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map5);
        }
        zzcy encoding6 = zzcy.DEFAULT;
        Annotation annotation6 = new TextAnnotation(6, encoding6);
        Map<Class<?>, Object> map6 = new HashMap<Class<?>, Object>();
        map6.put(annotation6.annotationType(), annotation6);
        if (map6 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map6);
        }
        zzcy encoding7 = zzcy.DEFAULT;
        Annotation annotation7 = new TextAnnotation(7, encoding7);
        Map<Class<?>, Object> map7 = new HashMap<Class<?>, Object>();
        map7.put(annotation7.annotationType(), annotation7);
        if (map7 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map7);
        }
        zzcy encoding8 = zzcy.DEFAULT;
        Annotation annotation8 = new TextAnnotation(8, encoding8);
        Map<Class<?>, Object> map8 = new HashMap<Class<?>, Object>();
        map8.put(annotation8.annotationType(), annotation8);
        if (map8 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map8);
        }
        zzcy encoding9 = zzcy.DEFAULT;
        Annotation annotation9 = new TextAnnotation(9, encoding9);
        Map<Class<?>, Object> map9 = new HashMap<Class<?>, Object>();
        map9.put(annotation9.annotationType(), annotation9);
        if (map9 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map9);
        }
        zzcy encoding10 = zzcy.DEFAULT;
        // Field number 10 is the highest one built here; another field would need one more block
        // with the next number.
        Annotation annotation10 = new TextAnnotation(10, encoding10);
        Map<Class<?>, Object> map10 = new HashMap<Class<?>, Object>();
        map10.put(annotation10.annotationType(), annotation10);
        if (map10 == null) {
            Collections.emptyMap();
        } else {
            Helpers.copyOfMap(map10);
        }
    }

    @Override
    public final void configure(Object modelObj, Object encoderContext) {
        // Both casts come first, so an argument of the wrong type fails with ClassCastException.
        TextMessage textModel = (TextMessage) modelObj;
        EncodingContext2 encodingContext = (EncodingContext2) encoderContext;
        throw null;
    }
}
