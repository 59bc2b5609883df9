/*
 * Exposes one shared encoder for text records written into an encoder context. Loading the class
 * runs a static block that wraps a field-tag annotation for each of tags 1, 2 and 3, each built
 * with DEFAULT, in its own map keyed by the annotation's type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcy;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TextAnnotationEncoder implements ObjectFieldEncoder {
    public static final TextAnnotationEncoder INSTANCE = new TextAnnotationEncoder();

    // Builds the property maps for field tags 1 to 3; the results are not kept
    static {
        // The tag number comes first and DEFAULT second, the same pattern repeated for tags 2 and
        // 3 below.
        Annotation firstField = new VisionTextFieldTag(1, zzcy.DEFAULT);
        HashMap firstProperties = new HashMap<>();
        // Keying by annotationType gives each map exactly one entry, holding that tag's
        // annotation.
        firstProperties.put(firstField.annotationType(), firstField);
        if (firstProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionHelper.unmodifiableMap(firstProperties);
        }
        Annotation secondField = new VisionTextFieldTag(2, zzcy.DEFAULT);
        HashMap secondProperties = new HashMap<>();
        secondProperties.put(secondField.annotationType(), secondField);
        if (secondProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionHelper.unmodifiableMap(secondProperties);
        }
        Annotation thirdField = new VisionTextFieldTag(3, zzcy.DEFAULT);
        HashMap thirdProperties = new HashMap<>();
        thirdProperties.put(thirdField.annotationType(), thirdField);
        if (thirdProperties == null) {
            Collections.emptyMap();
        } else {
            CollectionHelper.unmodifiableMap(thirdProperties);
        }
    }

    @Override
    public final void encode(final Object from, final Object to) {
        // These casts throw ClassCastException unless the arguments are a TextRecord and an
        // EncoderContext.
        TextRecord result = (TextRecord) from;
        EncoderContext context = (EncoderContext) to;
        throw null;
    }
}
