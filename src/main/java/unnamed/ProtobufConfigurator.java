/*
 * Singleton ConfigurationInterface. Its static initializer builds, for each of the tags 1, 2 and
 * 3, a one-entry map from an AnnotationImpl's annotation type to that annotation. It hands each
 * map to Utils.toUnmodifiableMap. configure casts its two arguments to ProtoWriter and
 * ConfigWriter.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ProtobufConfigurator implements ConfigurationInterface {

    /**
     * Created during class initialization, before the static block below runs, because static
     * initializers execute in textual order.
     */
    public static final ProtobufConfigurator INSTANCE = new ProtobufConfigurator();

    // Builds the property maps for the field tags 1, 2 and 3.
    static {

        // The annotation is built from tag 1 and zzdi.DEFAULT.
        final Annotation intEncoding1 = new AnnotationImpl(1, zzdi.DEFAULT);
        final HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        // Keying by annotationType() allows one entry per annotation type, so putting a second
        // annotation of the same type would replace the first.
        properties1.put(intEncoding1.annotationType(), intEncoding1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            Utils.toUnmodifiableMap(properties1);
        }

        // Same steps as for tag 1, with tag 2.
        final Annotation intEncoding2 = new AnnotationImpl(2, zzdi.DEFAULT);
        final HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(intEncoding2.annotationType(), intEncoding2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            Utils.toUnmodifiableMap(properties2);
        }

        // Same steps again, with tag 3.
        final Annotation intEncoding3 = new AnnotationImpl(3, zzdi.DEFAULT);
        final HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(intEncoding3.annotationType(), intEncoding3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            Utils.toUnmodifiableMap(properties3);
        }

    }

    @Override
    public final void configure(final Object eventType, Object config1) {
        // Either cast throws ClassCastException if the caller passes a different type, and this
        // happens before anything else in the method.
        final ProtoWriter encoder = (ProtoWriter) eventType;
        final ConfigWriter objectEncoderContext = (ConfigWriter) config1;
        throw null;
    }

}
