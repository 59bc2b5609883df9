/*
 * A shared ValueEncoder instance whose static initializer creates four ProtobufAnnotation values,
 * tagged 1 to 4 and all using zzdi.DEFAULT. Each one is put into its own single-entry HashMap,
 * keyed by its annotation type, and that map is handed to StringUtils.toUnmodifiableMap. The four
 * blocks differ only in the tag number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationRegistry implements ValueEncoder {
    /**
     * A single instance, created when the class is first loaded and shared by every caller.
     */
    public static final AnnotationRegistry INSTANCE = new AnnotationRegistry();

    static {
        zzdi encoding = zzdi.DEFAULT;
        // The annotation type of this value becomes the map key, so each map holds exactly one
        // entry.
        Annotation protobufAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap hashMap = new HashMap();
        hashMap.put(protobufAnnotation.annotationType(), protobufAnnotation);
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(hashMap);
        }
        // Same steps as the first block, with tag 2.
        zzdi encoding2 = zzdi.DEFAULT;
        Annotation protobufAnnotation2 = new ProtobufAnnotation(2, encoding2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(protobufAnnotation2.annotationType(), protobufAnnotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(hashMap2);
        }
        // Same steps again, with tag 3.
        zzdi encoding3 = zzdi.DEFAULT;
        Annotation protobufAnnotation3 = new ProtobufAnnotation(3, encoding3);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(protobufAnnotation3.annotationType(), protobufAnnotation3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(hashMap3);
        }
        // Same steps again, with tag 4.
        zzdi encoding4 = zzdi.DEFAULT;
        Annotation protobufAnnotation4 = new ProtobufAnnotation(4, encoding4);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(protobufAnnotation4.annotationType(), protobufAnnotation4);
        if (hashMap4 == null) {
            Collections.emptyMap();
        } else {
            StringUtils.toUnmodifiableMap(hashMap4);
        }
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast before anything else, so a caller passing other types gets a
        // ClassCastException at one of these two lines.
        EncodableValue value = (EncodableValue) obj;
        EncodingContext2 encodingContext2 = (EncodingContext2) obj2;
        throw null;
    }
}
