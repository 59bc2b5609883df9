/*
 * Singleton u27 implementation whose a method takes a k64 and a ConfigWriter. Its class
 * initializer builds one ProtobufTag annotation for each of the field numbers 1, 2 and 3, each
 * with DEFAULT encoding. Each annotation goes into a one-entry HashMap keyed by its annotation
 * type, and that map is passed to SharedHelpers.unmodifiableMap.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceDetectorOptionsEncoder implements u27 {
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        k64 faceDetectorOptions = (k64) obj;
        ConfigWriter objectEncoderContext = (ConfigWriter) obj2;
        throw null;
    }

    // Field tag annotations 1 to 3
    static {
        // Each block creates its own map, so the three annotations never share one map.
        zzct encoding = zzct.DEFAULT;
        Annotation annotation = new ProtobufTag(1, encoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            SharedHelpers.unmodifiableMap(map);
        }
        zzct encoding2 = zzct.DEFAULT;
        Annotation annotation2 = new ProtobufTag(2, encoding2);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            SharedHelpers.unmodifiableMap(map2);
        }
        zzct encoding3 = zzct.DEFAULT;
        Annotation annotation3 = new ProtobufTag(3, encoding3);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            SharedHelpers.unmodifiableMap(map3);
        }
    }
}
