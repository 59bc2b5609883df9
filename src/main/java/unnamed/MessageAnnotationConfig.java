/*
 * Provides a single shared ConfigurationInterface instance for a message encoding scheme that uses
 * eight field tags. Its static initializer runs once, at class load, and creates one
 * FieldTagAnnotation per tag, each paired with zzdi.DEFAULT. Each annotation is placed alone in a
 * map keyed by its annotation type, and that map is passed to CollectionsUtil.toUnmodifiableMap.
 * configure takes a MessageEncoder and an EncoderContext as untyped arguments and casts them on
 * entry.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessageAnnotationConfig implements ConfigurationInterface
{
    /**
     * Created during class initialization, before the static block below runs.
     */
    public static final MessageAnnotationConfig INSTANCE = new MessageAnnotationConfig();
    
    // Builds the annotation maps for field tags 1 to 8; the results are not kept.
    static {
        final zzdi type = zzdi.DEFAULT;
        // The first argument is the tag number and the second the zzdi type, the same pattern used
        // for every tag up to 8.
        final Annotation annotation1 = new FieldTagAnnotation(1, type);
        final HashMap annotations = new HashMap();
        // The map is keyed by annotationType(), so it holds at most one annotation per annotation
        // type; here each map holds exactly one.
        annotations.put(annotation1.annotationType(), annotation1);
        if (annotations == null) {
            Collections.emptyMap();
        } else {
            // Each map is built and converted independently, so a map never holds more than its
            // own tag's annotation.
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
        final zzdi type5 = zzdi.DEFAULT;
        final Annotation annotation5 = new FieldTagAnnotation(5, type5);
        final HashMap annotations5 = new HashMap();
        annotations5.put(annotation5.annotationType(), annotation5);
        if (annotations5 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations5);
        }
        final zzdi type6 = zzdi.DEFAULT;
        final Annotation annotation6 = new FieldTagAnnotation(6, type6);
        final HashMap annotations6 = new HashMap();
        annotations6.put(annotation6.annotationType(), annotation6);
        if (annotations6 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations6);
        }
        final zzdi type7 = zzdi.DEFAULT;
        final Annotation annotation7 = new FieldTagAnnotation(7, type7);
        final HashMap annotations7 = new HashMap();
        annotations7.put(annotation7.annotationType(), annotation7);
        if (annotations7 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations7);
        }
        final zzdi type8 = zzdi.DEFAULT;
        final Annotation annotation8 = new FieldTagAnnotation(8, type8);
        final HashMap annotations8 = new HashMap();
        annotations8.put(annotation8.annotationType(), annotation8);
        if (annotations8 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.toUnmodifiableMap(annotations8);
        }
    }
    
    @Override
    public final void configure(final Object o, final Object o2) {
        // A caller passing anything other than a MessageEncoder gets a ClassCastException here.
        final MessageEncoder obj = (MessageEncoder)o;
        // The second argument must be an EncoderContext or the cast fails.
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
