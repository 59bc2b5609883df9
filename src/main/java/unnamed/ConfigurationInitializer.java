/*
 * Value encoder for CommonEncodedValue objects, shared through a single INSTANCE. Its static
 * initializer builds three one-entry maps, each holding a CommonAnnotation tagged 1, 2 or 3 with
 * zzag.DEFAULT and keyed by its own annotation type. Each map is then passed to
 * DescriptorReplacements.copyOf.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ConfigurationInitializer implements ValueEncoder {

    @Override
    public final void configure(Object obj, Object obj2) {
        // The casts come first, so an argument of the wrong type fails here with
        // ClassCastException.
        CommonEncodedValue value = (CommonEncodedValue) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }

    public static final ConfigurationInitializer INSTANCE;
    static {
        INSTANCE = new ConfigurationInitializer();
        Annotation annotation1 = new CommonAnnotation(1, zzag.DEFAULT);
        HashMap fieldAnnotations1 = new HashMap<>();
        // The map is keyed by annotationType(), so a lookup by the annotation's class finds this
        // instance.
        fieldAnnotations1.put(annotation1.annotationType(), annotation1);
        if (fieldAnnotations1 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations1);
        }
        // The same steps repeat for tag 2 and then tag 3.
        Annotation annotation2 = new CommonAnnotation(2, zzag.DEFAULT);
        HashMap fieldAnnotations2 = new HashMap<>();
        fieldAnnotations2.put(annotation2.annotationType(), annotation2);
        if (fieldAnnotations2 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations2);
        }
        Annotation annotation3 = new CommonAnnotation(3, zzag.DEFAULT);
        HashMap fieldAnnotations3 = new HashMap<>();
        fieldAnnotations3.put(annotation3.annotationType(), annotation3);
        if (fieldAnnotations3 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations3);
        }
    }
}
