/*
 * Value encoder for TextEncodedValue objects, shared through a single INSTANCE. Its static
 * initializer builds five one-entry maps in order. Each map holds a TextAnnotation tagged 1
 * through 5 with zzcy.DEFAULT, keyed by its own annotation type. Each map is then handed to
 * DescriptorReplacements.copyOf, so five descriptors are built in all.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ConfigurationInitializerTwo implements ValueEncoder {

    @Override
    public final void configure(Object obj, Object obj2) {
        // Both arguments are cast before anything else, so a caller passing another type gets a
        // ClassCastException here.
        TextEncodedValue value = (TextEncodedValue) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }

    public static final ConfigurationInitializerTwo INSTANCE;

    static {
        INSTANCE = new ConfigurationInitializerTwo();

        // Tags count up from 1, one per block. Each block repeats the same steps: create the
        // annotation, map it by type, then copy the map.
        Annotation annotation1 = new TextAnnotation(1, zzcy.DEFAULT);
        HashMap fieldAnnotations1 = new HashMap<>();
        // Keying by annotationType() means the map can be queried with the annotation's class to
        // get this tagged instance back.
        fieldAnnotations1.put(annotation1.annotationType(), annotation1);
        if (fieldAnnotations1 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations1);
        }

        Annotation annotation2 = new TextAnnotation(2, zzcy.DEFAULT);
        HashMap fieldAnnotations2 = new HashMap<>();
        fieldAnnotations2.put(annotation2.annotationType(), annotation2);
        if (fieldAnnotations2 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations2);
        }

        Annotation annotation3 = new TextAnnotation(3, zzcy.DEFAULT);
        HashMap fieldAnnotations3 = new HashMap<>();
        fieldAnnotations3.put(annotation3.annotationType(), annotation3);
        if (fieldAnnotations3 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations3);
        }

        Annotation annotation4 = new TextAnnotation(4, zzcy.DEFAULT);
        HashMap fieldAnnotations4 = new HashMap<>();
        fieldAnnotations4.put(annotation4.annotationType(), annotation4);
        if (fieldAnnotations4 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations4);
        }

        // The last block uses tag 5, which closes the sequence 1 to 5.
        Annotation annotation5 = new TextAnnotation(5, zzcy.DEFAULT);
        HashMap fieldAnnotations5 = new HashMap<>();
        fieldAnnotations5.put(annotation5.annotationType(), annotation5);
        if (fieldAnnotations5 == null) {
            Collections.emptyMap();
        } else {
            DescriptorReplacements.copyOf(fieldAnnotations5);
        }
    }
}
