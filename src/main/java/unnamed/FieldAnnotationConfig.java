/*
 * Provides a single shared ConfigurationInterface instance for a field-tag encoding scheme. Its
 * static initializer runs once, at class load, and creates one FieldTagAnnotation per tag, each
 * using zzdi.DEFAULT. configure receives an ObjectEncoder and an EncoderContext as untyped
 * arguments and casts them on entry.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FieldAnnotationConfig implements ConfigurationInterface {
    /**
     * Created during class initialization, before the static block below runs.
     */
    public static final FieldAnnotationConfig INSTANCE = new FieldAnnotationConfig();

    // Builds the annotation maps for field tags 1 to 4; the results are not kept.
    static {
        final zzdi type = zzdi.DEFAULT;
        final Annotation annotation1 = new FieldTagAnnotation(1, type);
        final HashMap annotations = new HashMap();
        // The map is keyed by annotationType(), so it holds at most one annotation per annotation
        // type; here each map holds exactly one.
        annotations.put(annotation1.annotationType(), annotation1);
        if (annotations == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations);
        }
        final zzdi type2 = zzdi.DEFAULT;
        final Annotation annotation2 = new FieldTagAnnotation(2, type2);
        final HashMap annotations2 = new HashMap();
        annotations2.put(annotation2.annotationType(), annotation2);
        if (annotations2 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations2);
        }
        final zzdi type3 = zzdi.DEFAULT;
        final Annotation annotation3 = new FieldTagAnnotation(3, type3);
        final HashMap annotations3 = new HashMap();
        annotations3.put(annotation3.annotationType(), annotation3);
        if (annotations3 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations3);
        }
        final zzdi type4 = zzdi.DEFAULT;
        final Annotation annotation4 = new FieldTagAnnotation(4, type4);
        final HashMap annotations4 = new HashMap();
        annotations4.put(annotation4.annotationType(), annotation4);
        if (annotations4 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations4);
        }
    }
    
    @Override
    public final void configure(final Object o, final Object o2) {
        // A caller passing any other type gets a ClassCastException here.
        final ObjectEncoder childContext = (ObjectEncoder)o;
        // The second argument must be an EncoderContext or the cast fails.
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
