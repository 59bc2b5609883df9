/*
 * Singleton ValueEncoder for FirstEncodedMessage values, reached through INSTANCE. Class
 * initialization creates one ProtobufAnnotation for tag 1 and one for tag 2, each with mode
 * zzdi.DEFAULT and keyed by its annotation type in a map of its own.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FirstAnnotationConfigurer implements ValueEncoder {

    /**
     * Assigned before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final FirstAnnotationConfigurer INSTANCE = new FirstAnnotationConfigurer();

    // Builds the field annotations for tags 1 and 2; the resulting maps are not kept
    static {
        zzdi firstMode = zzdi.DEFAULT;
        Annotation firstAnnotation = new ProtobufAnnotation(1, firstMode);
        HashMap firstProperties = new HashMap<>();
        firstProperties.put(firstAnnotation.annotationType(), firstAnnotation);
        if (firstProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(firstProperties);
        }
        zzdi secondMode = zzdi.DEFAULT;
        Annotation secondAnnotation = new ProtobufAnnotation(2, secondMode);
        HashMap secondProperties = new HashMap<>();
        secondProperties.put(secondAnnotation.annotationType(), secondAnnotation);
        if (secondProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionUtils.toUnmodifiableMap(secondProperties);
        }
    }

    @Override
    public final void configure(Object value, Object context) {
        // These casts throw ClassCastException when value is not a FirstEncodedMessage or context
        // is not an EncodingContext.
        FirstEncodedMessage message = (FirstEncodedMessage) value;
        EncodingContext encoder = (EncodingContext) context;
        throw null;
    }
}
