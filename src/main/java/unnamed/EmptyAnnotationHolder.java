/*
 * Provides one shared u27 instance. When the class loads, it also builds two one-entry maps keyed
 * by annotation type, for TextAnnotation tags 1 and 2 with zzcy.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class EmptyAnnotationHolder implements u27 {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below runs.
     */
    public static final EmptyAnnotationHolder INSTANCE = new EmptyAnnotationHolder();

    // Builds the field annotation maps; the results are not kept.
    static {
        Annotation textAnnotation = new TextAnnotation(1, zzcy.DEFAULT);
        HashMap hashMap = new HashMap();
        // Each map is keyed by annotationType(), so a second annotation of the same type would
        // replace the first.
        hashMap.put(textAnnotation.annotationType(), textAnnotation);
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(hashMap);
        }
        Annotation textAnnotation2 = new TextAnnotation(2, zzcy.DEFAULT);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(textAnnotation2.annotationType(), textAnnotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.unmodifiableCopy(hashMap2);
        }
    }

    @Override
    public final void a(Object obj, Object obj2) {
        ly5 event = (ly5) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
