/*
 * Exposes one shared encoder for vision records written into an encoder context. Loading the class
 * runs a static block that wraps a field-tag annotation for tags 1 and 2, each built with DEFAULT,
 * in a map keyed by its annotation type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzag;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtoAnnotationEncoder implements ObjectFieldEncoder {
    public static final ProtoAnnotationEncoder INSTANCE = new ProtoAnnotationEncoder();

    // Builds the property maps for field tags 1 and 2; the results are not kept
    static {
        Annotation firstField = new VisionCommonFieldTag(1, zzag.DEFAULT);
        HashMap firstProperties = new HashMap<>();
        // Keying by annotationType gives each map exactly one entry.
        firstProperties.put(firstField.annotationType(), firstField);
        if (firstProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionHelper.unmodifiableMap(firstProperties);
        }
        Annotation secondField = new VisionCommonFieldTag(2, zzag.DEFAULT);
        HashMap secondProperties = new HashMap<>();
        secondProperties.put(secondField.annotationType(), secondField);
        if (secondProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionHelper.unmodifiableMap(secondProperties);
        }
    }

    @Override
    public final void encode(final Object from, final Object to) {
        // These casts throw ClassCastException unless the arguments are a VisionRecord and an
        // EncoderContext.
        VisionRecord result = (VisionRecord) from;
        EncoderContext context = (EncoderContext) to;
        throw null;
    }
}
