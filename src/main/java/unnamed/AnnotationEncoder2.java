/*
 * A singleton FieldsEncoder. At class load its static block pairs a TextAnnotation (1,
 * zzcy.DEFAULT) with its own annotation type in a map and passes that map to
 * StringUtils.unmodifiableCopy. Its encode method receives an EncodableMessage and an
 * EncodingContext2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder2 implements FieldsEncoder {
    public static final AnnotationEncoder2 INSTANCE = new AnnotationEncoder2();

    static {
        zzcy encoding = zzcy.DEFAULT;
        Annotation annotation = new TextAnnotation(1, encoding);
        HashMap hashMap = new HashMap<>();
        // The key is the annotation's own annotationType(), so looking up by annotation class
        // finds this instance.
        hashMap.put(annotation.annotationType(), annotation);
        if (hashMap == null) {
          Collections.emptyMap();
        } else {
          StringUtils.unmodifiableCopy(hashMap);
        }
    }

    @Override
    public final void encode(Object o, Object o1) {
        EncodableMessage message = (EncodableMessage) o;
        EncodingContext2 writer = (EncodingContext2) o1;
        throw null;
    }
}
