/*
 * Implements ValueEncoder for NonComparable values written through a DataEncoder2 context. Class
 * initialization builds five property maps, one per field tag 1 to 5, each holding a single
 * ProtobufTag with the zzct.DEFAULT encoding keyed by its annotation type, and passes each through
 * CommonUtils.unmodifiableCopy. The encode method first casts both of its arguments to those two
 * types.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder4 implements ValueEncoder {
    /**
     * Shared single instance; the class has no instance fields, so one object serves every caller.
     */
    public static final AnnotationEncoder4 INSTANCE = new AnnotationEncoder4();

    // Builds the property maps for field tags 1 to 5; the results are not kept.
    static {
        zzct encoding1 = zzct.DEFAULT;
        // Pairs tag number 1 with the DEFAULT encoding; the blocks for tags 2 to 5 below repeat
        // this pattern with only the number changed.
        Annotation tag1 = new ProtobufTag(1, encoding1);
        HashMap<Class<? extends Annotation>, Annotation> properties1 = new HashMap<>();
        // Keying by annotationType() leaves exactly one entry in each map: the ProtobufTag
        // annotation class mapped to this instance.
        properties1.put(tag1.annotationType(), tag1);
        if (properties1 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.unmodifiableCopy(properties1);
        }
        zzct encoding2 = zzct.DEFAULT;
        Annotation tag2 = new ProtobufTag(2, encoding2);
        HashMap<Class<? extends Annotation>, Annotation> properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        if (properties2 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.unmodifiableCopy(properties2);
        }
        zzct encoding3 = zzct.DEFAULT;
        Annotation tag3 = new ProtobufTag(3, encoding3);
        HashMap<Class<? extends Annotation>, Annotation> properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        if (properties3 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.unmodifiableCopy(properties3);
        }
        zzct encoding4 = zzct.DEFAULT;
        Annotation tag4 = new ProtobufTag(4, encoding4);
        HashMap<Class<? extends Annotation>, Annotation> properties4 = new HashMap<>();
        properties4.put(tag4.annotationType(), tag4);
        if (properties4 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.unmodifiableCopy(properties4);
        }
        zzct encoding5 = zzct.DEFAULT;
        Annotation tag5 = new ProtobufTag(5, encoding5);
        HashMap<Class<? extends Annotation>, Annotation> properties5 = new HashMap<>();
        properties5.put(tag5.annotationType(), tag5);
        if (properties5 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.unmodifiableCopy(properties5);
        }
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // An argument of the wrong type fails here with ClassCastException.
        NonComparable rectF = (NonComparable) obj;
        DataEncoder2 objectEncoderContext2 = (DataEncoder2) objectEncoderContext;
        throw null;
    }
}
